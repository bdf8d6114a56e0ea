/*
 * Entry node that can sit in a binary tree and in a circular doubly linked list at the same time.
 * The left, right, parent and height fields serve the tree, and next and prev chain the nodes in
 * list order. A header node links to itself. Each later node splices itself between two existing
 * neighbours when it is built. Equality and hashing follow the Map.Entry contract, so these nodes
 * compare equal to any other entry with equal key and value.
 */
package unnamed;

import java.util.Map;

public final class LinkedTreeNode implements Map.Entry {
   /**
    * Fixed at construction. When false, setValue rejects null.
    */
   public final boolean allowNullValue;
   public final Object key;
   /**
    * Stays 0 on the header and starts at 1 on an ordinary node.
    */
   public int height;
   public LinkedTreeNode next;
   public LinkedTreeNode parent;
   public LinkedTreeNode prev;
   public Object value;
   public LinkedTreeNode left;
   public LinkedTreeNode right;

   /**
    * Builds the list sentinel, which has a null key and prev and next pointing at itself, so an
    * empty ring is just this one node.
    */
   public LinkedTreeNode(boolean allowNullValue) {
      this.key = null;
      this.allowNullValue = allowNullValue;
      this.prev = this;
      this.next = this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)other;
         Object field = this.key;

         boolean keyEquals;
         keyCheck: {
            keyMatch: {
               if (field == null) {
                  if (entry.getKey() == null) {
                     break keyMatch;
                  }
               } else if (field.equals(entry.getKey())) {
                  break keyMatch;
               }

               keyEquals = false;
               break keyCheck;
            }

            keyEquals = true;
         }

         boolean keysMatch = keyEquals;
         boolean result;
         if (keysMatch) {
            field = this.value;
            boolean valueEquals;
            valueCheck: {
               valueMatch: {
                  if (field == null) {
                     if (entry.getValue() == null) {
                        break valueMatch;
                     }
                  } else if (field.equals(entry.getValue())) {
                     break valueMatch;
                  }

                  valueEquals = false;
                  break valueCheck;
               }

               valueEquals = true;
            }

            if (valueEquals) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      } else {
         return false;
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      int valueHash = 0;
      Object field = this.key;
      int keyHash;
      if (field == null) {
         keyHash = 0;
      } else {
         keyHash = field.hashCode();
      }

      field = this.value;
      if (field != null) {
         valueHash = field.hashCode();
      }

      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object newValue) {
      if (newValue == null && !this.allowNullValue) {
         throw new NullPointerException("value == null");
      } else {
         Object oldValue = this.value;
         this.value = newValue;
         return oldValue;
      }
   }

   @Override
   public final String toString() {
      // Renders "key=value", with "null" printed for missing parts.
      StringBuilder builder = new StringBuilder();
      builder.append(this.key);
      builder.append("=");
      builder.append(this.value);
      return builder.toString();
   }

   /**
    * Inserts the node into the ring between prev and next, so neither neighbour may be null.
    * Afterwards prev.next and next.prev both point here. Height 1 marks a leaf.
    */
   public LinkedTreeNode(boolean allowNullValue, LinkedTreeNode parent, Object key, LinkedTreeNode next, LinkedTreeNode prev) {
      this.parent = parent;
      this.key = key;
      this.allowNullValue = allowNullValue;
      this.height = 1;
      this.next = next;
      this.prev = prev;
      prev.next = this;
      next.prev = this;
   }
}
