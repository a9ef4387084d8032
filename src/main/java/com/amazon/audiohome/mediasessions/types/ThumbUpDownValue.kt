/*
 * Lists the two choices of a thumbs up or down rating.
 */
package com.amazon.audiohome.mediasessions.types

enum class ThumbUpDownValue {
    THUMB_DOWN, THUMB_UP;
}
