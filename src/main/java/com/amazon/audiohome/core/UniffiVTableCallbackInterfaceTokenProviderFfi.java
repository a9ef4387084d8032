/*
 * Holds the four callback pointers that make up a token-provider callback table: free, clone,
 * token and refresh. It is a JNA Structure, so its fields are laid out in memory for native code.
 * Instances are built with any mix of the four pointers, and the masked constructors set a chosen
 * subset to null. uniffiSetValue overwrites all four from another table. UniffiByValue is the same
 * table marked to be passed by value rather than by pointer.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA lays the fields out in this listed order, which must match both the Java field names and the
 * native struct. Reordering it shifts every pointer.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "token", "refresh"})
public class UniffiVTableCallbackInterfaceTokenProviderFfi extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceTokenProviderFfiMethod0 token;
    public UniffiCallbackInterfaceTokenProviderFfiMethod1 refresh;

    // Copies all four pointers, including nulls, from other into this structure.
    public final void uniffiSetValue$core_android(UniffiVTableCallbackInterfaceTokenProviderFfi other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.token = other.token;
        this.refresh = other.refresh;
    }

    public UniffiVTableCallbackInterfaceTokenProviderFfi(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceTokenProviderFfiMethod0 uniffiCallbackInterfaceTokenProviderFfiMethod0, UniffiCallbackInterfaceTokenProviderFfiMethod1 uniffiCallbackInterfaceTokenProviderFfiMethod1) {
        this.uniffiFree = uniffiCallbackInterfaceFree;
        this.uniffiClone = uniffiCallbackInterfaceClone;
        this.token = uniffiCallbackInterfaceTokenProviderFfiMethod0;
        this.refresh = uniffiCallbackInterfaceTokenProviderFfiMethod1;
    }

    // Each set bit of the mask replaces the matching argument with null
    public UniffiVTableCallbackInterfaceTokenProviderFfi(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceTokenProviderFfiMethod0 uniffiCallbackInterfaceTokenProviderFfiMethod0, UniffiCallbackInterfaceTokenProviderFfiMethod1 uniffiCallbackInterfaceTokenProviderFfiMethod1, int i, DefaultConstructorMarker marker) {
        // Bit 1 nulls free, bit 2 nulls clone, bit 4 nulls token and bit 8 nulls refresh. A mask
        // of 5 nulls free and token. The marker argument is never read.
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceTokenProviderFfiMethod0, (i & 8) != 0 ? null : uniffiCallbackInterfaceTokenProviderFfiMethod1);
    }

    // 15 sets all four bits, so every pointer starts null.
    public UniffiVTableCallbackInterfaceTokenProviderFfi() {
        this(null, null, null, null, 15, null);
    }

    // Implementing Structure.ByValue makes JNA pass this table's contents by value where it
    // appears as an argument or field.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceTokenProviderFfi implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceTokenProviderFfiMethod0 uniffiCallbackInterfaceTokenProviderFfiMethod0, UniffiCallbackInterfaceTokenProviderFfiMethod1 uniffiCallbackInterfaceTokenProviderFfiMethod1, int i, DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceTokenProviderFfiMethod0, (i & 8) != 0 ? null : uniffiCallbackInterfaceTokenProviderFfiMethod1);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceTokenProviderFfiMethod0 uniffiCallbackInterfaceTokenProviderFfiMethod0, UniffiCallbackInterfaceTokenProviderFfiMethod1 uniffiCallbackInterfaceTokenProviderFfiMethod1) {
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfaceTokenProviderFfiMethod0, uniffiCallbackInterfaceTokenProviderFfiMethod1);
        }

        /**
         * As with the outer class, mask 15 leaves all four pointers null.
         */
        public UniffiByValue() {
            this(null, null, null, null, 15, null);
        }
    }
}
