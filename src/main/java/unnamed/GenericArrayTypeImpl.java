package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * GenericArrayType whose equality is delegated to ComposeUtils.typesEqual, so it can equal any
 * GenericArrayType, and whose hash uses only the component type.
 */
public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
   public final Type componentType;

   public GenericArrayTypeImpl(Type type) {
      // The component type is passed through ComposeUtils.copyType before it is stored.
      this.componentType = ComposeUtils.copyType(type);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof GenericArrayType && ComposeUtils.typesEqual(this, (GenericArrayType)other);
   }

   @Override
   public final Type getGenericComponentType() {
      return this.componentType;
   }

   @Override
   public final int hashCode() {
      return this.componentType.hashCode();
   }

   @Override
   public final String toString() {
      // Renders the component type's name followed by "[]".
      return ComposeUtils.typeName(this.componentType) + "[]";
   }
}
