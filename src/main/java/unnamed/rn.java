package unnamed;

import java.io.IOException;

public final class rn extends kv {

   public static final qn b = new qn(1);
   public final ff a;

   @Override
   public final void b(ai writer, Object value) throws IOException {
      if (value == null) {
         writer.i();
      } else {
         Class type = value.getClass();
         ff source = this.a;
         // Looked up by the runtime class, so a subclass value is written by its own adapter.
         kv adapter = source.b(new sw<>(type));
         // a value of plain object type is written as an empty object
         if (adapter instanceof rn) {
            writer.c();
            writer.f();
         } else {
            adapter.b(writer, value);
         }
      }
   }

   public rn(ff a, int id) {
      this.a = a;
   }
}
