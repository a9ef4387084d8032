package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * GenericArrayType whose equality is delegated to $Gson$Types.equals, so it can equal any
 * GenericArrayType, and whose hash uses only the component type.
 */
public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
   public final Type componentType;

   public GenericArrayTypeImpl(Type type) {
      // The component type is passed through $Gson$Types.canonicalize before it is stored.
      this.componentType = $Gson$Types.canonicalize(type);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof GenericArrayType && $Gson$Types.equals(this, (GenericArrayType)other);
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
      return $Gson$Types.typeToString(this.componentType) + "[]";
   }
}
