/*
 * Wraps a plain Class as a JavaClassContainer. Equality and hashing come from the wrapped Class,
 * and the text form adds a note that Kotlin reflection is not available.
 */
package unnamed;

public final class ClassReference implements JavaClassContainer {
   public final Class jClass;

   public ClassReference(Class jClass) {
      this.jClass = jClass;
   }

   @Override
   public final Class getJClass() {
      return this.jClass;
   }

   @Override
   public final boolean equals(Object other) {
      // Two wrappers are equal only when both are ClassReference and their Class objects are
      // equal, which matches hashCode using the same Class.
      return other instanceof ClassReference && this.jClass.equals(((ClassReference)other).jClass);
   }

   @Override
   public final int hashCode() {
      return this.jClass.hashCode();
   }

   @Override
   public final String toString() {
      return this.jClass.toString() + " (Kotlin reflection is not available)";
   }
}
