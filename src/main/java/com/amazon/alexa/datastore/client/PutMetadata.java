/*
 * Declares an empty metadata class holding an empty nested builder.
 */
package com.amazon.alexa.datastore.client;

public class PutMetadata {
    public static class Builder{

    }
}
