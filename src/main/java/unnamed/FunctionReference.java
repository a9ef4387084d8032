/*
 * A function reference that reports its arity and acts as its own reflective delegate. It bases
 * equality, hashing and its text form on the method name, member name, receiver and delegate.
 * Equality and hashing both go through the delegate, which createDelegate supplies as this object
 * itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionBase;

public class FunctionReference extends ClassKeyedFactory implements CountProvider, ReflectedFunction, FunctionBase {
   public final int arity;

   public FunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
      // Bit 0 of flags becomes the boolean flag passed to ClassKeyedFactory.
      super(receiver, owner, name, signature, (flags & 1) == 1);
      this.arity = arity;
   }

   public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
      // A reference with no bound receiver uses NoReceiver.INSTANCE as its receiver.
      this(arity, flags, owner, NoReceiver.INSTANCE, name, signature);
   }

   @Override
   public final int count() {
      return this.arity;
   }

   @Override
   public final ReflectedFunction createDelegate() {
      // Returns this, so every cached delegate of this class is the reference itself.
      UniffiHelpers.factory.getClass();
      return this;
   }

   @Override
   public final boolean equals(Object other) {
      ReflectedFunction delegate = this;
      if (this != other) {
         // Two references are equal when they have the same method name and member name, equal
         // receivers, and equal delegates.
         if (other instanceof FunctionReference) {
            ClassKeyedFactory reference = (FunctionReference)other;
            if (this.methodName.equals(reference.methodName)
               && this.memberName.equals(reference.memberName)
               && Intrinsics.areEqual(this.receiver, reference.receiver)
               && this.getDelegate().equals(reference.getDelegate())) {
               return true;
            }
         } else if (other instanceof ReflectedFunction) {
            // When compared with any other ReflectedFunction, the comparison is handed to the
            // other object with the delegate as argument. The delegate is cached on first use.
            ReflectedFunction cached = this.cachedDelegate;
            if (cached == null) {
               this.createDelegate();
               this.cachedDelegate = this;
            } else {
               delegate = cached;
            }

            return other.equals(delegate);
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      this.getDelegate();
      // Mixes in the delegate's hash, the method name and the member name. Equal references share
      // all three, so they also hash alike.
      int combined = HashUtils.hashCombineString(this.getDelegate().hashCode() * 31, 31, this.methodName);
      return this.memberName.hashCode() + combined;
   }

   @Override
   public final String toString() {
      ReflectedFunction delegate = this.cachedDelegate;
      if (delegate == null) {
         this.createDelegate();
         this.cachedDelegate = this;
         delegate = this;
      }

      if (delegate != this) {
         return delegate.toString();
      } else {
         String name = this.methodName;
         // The method name "<init>" marks a constructor. Any other name is built into a "function
         // <name>" message.
         return "<init>".equals(name)
            ? "constructor (Kotlin reflection is not available)"
            : CommonUtils.concatThree("function ", name, " (Kotlin reflection is not available)");
      }
   }
}
