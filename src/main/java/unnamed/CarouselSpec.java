/*
 * Holds the carousel's 33 tuning values as public mutable fields and gives them value semantics:
 * equals, hashCode and toString each walk every field in the same declaration order. equals and
 * hashCode both treat floats by bit pattern, so they agree with each other, and toString renders
 * the fields as a labelled list. Adding a field means adding it to all three methods in the same
 * place, or equal specs could hash differently or print incompletely.
 */
package unnamed;

/**
 * Geometry and motion tuning values of the carousel.
 */
public final class CarouselSpec {
    /**
     * No field has an initializer and no constructor is declared, so a new instance starts with
     * every value at zero. Nothing in this class checks ranges, signs or the order between related
     * values. Changing a field after the object is used as a hash key changes its hashCode.
     */
    public float headerTop;
    public float headerH;
    public float top;
    public float topIdle;
    public float centreX;
    public float hero;
    public float side;
    public float far;
    public float sideDx;
    public float farDx;
    public float sideOpacity;
    public float farOpacity;
    public float cardW;
    public float cardFirstX;
    public float cardLastX;
    public float cardTextGap;
    public float cardTextEnd;
    public float titleLine;
    public float subtitleLine;
    public float lineGap;
    public float heroTitleTop;
    public float heroTextW;
    public float cardCentreY;
    public float fewPitch;
    public float fewTextGap;
    public float tapSlop;
    public float swipeMin;
    public float flingScale;
    public float springDamping;
    public float springStiffness;
    public float springMass;
    /**
     * The only integer field: equals compares it with !=, hashCode folds it in with
     * CommonUtils.hashInt instead of hashFloat, and toString prints it as unsigned.
     */
    public int velocityWindowMs;
    public float overscroll;

    /**
     * Returns false on the first field that differs, checking fields in declaration order. Null
     * and objects of any other class fail the instanceof test before any field is read.
     */
    @Override
    public final boolean equals(Object other) {
        // Identity shortcut: the same object is equal without reading any field.
        if (this == other) return true;
        if (!(other instanceof CarouselSpec)) return false;
        CarouselSpec that = (CarouselSpec) other;
        // Float.compare is used rather than ==, so two NaN values count as equal while 0.0f and
        // -0.0f count as different. With ==, a spec holding NaN would not even equal itself, which
        // would break hash-based collections.
        if (Float.compare(this.headerTop, that.headerTop) != 0) return false;
        if (Float.compare(this.headerH, that.headerH) != 0) return false;
        if (Float.compare(this.top, that.top) != 0) return false;
        if (Float.compare(this.topIdle, that.topIdle) != 0) return false;
        if (Float.compare(this.centreX, that.centreX) != 0) return false;
        if (Float.compare(this.hero, that.hero) != 0) return false;
        if (Float.compare(this.side, that.side) != 0) return false;
        if (Float.compare(this.far, that.far) != 0) return false;
        if (Float.compare(this.sideDx, that.sideDx) != 0) return false;
        if (Float.compare(this.farDx, that.farDx) != 0) return false;
        if (Float.compare(this.sideOpacity, that.sideOpacity) != 0) return false;
        if (Float.compare(this.farOpacity, that.farOpacity) != 0) return false;
        if (Float.compare(this.cardW, that.cardW) != 0) return false;
        if (Float.compare(this.cardFirstX, that.cardFirstX) != 0) return false;
        if (Float.compare(this.cardLastX, that.cardLastX) != 0) return false;
        if (Float.compare(this.cardTextGap, that.cardTextGap) != 0) return false;
        if (Float.compare(this.cardTextEnd, that.cardTextEnd) != 0) return false;
        if (Float.compare(this.titleLine, that.titleLine) != 0) return false;
        if (Float.compare(this.subtitleLine, that.subtitleLine) != 0) return false;
        if (Float.compare(this.lineGap, that.lineGap) != 0) return false;
        if (Float.compare(this.heroTitleTop, that.heroTitleTop) != 0) return false;
        if (Float.compare(this.heroTextW, that.heroTextW) != 0) return false;
        if (Float.compare(this.cardCentreY, that.cardCentreY) != 0) return false;
        if (Float.compare(this.fewPitch, that.fewPitch) != 0) return false;
        if (Float.compare(this.fewTextGap, that.fewTextGap) != 0) return false;
        if (Float.compare(this.tapSlop, that.tapSlop) != 0) return false;
        if (Float.compare(this.swipeMin, that.swipeMin) != 0) return false;
        if (Float.compare(this.flingScale, that.flingScale) != 0) return false;
        if (Float.compare(this.springDamping, that.springDamping) != 0) return false;
        if (Float.compare(this.springStiffness, that.springStiffness) != 0) return false;
        if (Float.compare(this.springMass, that.springMass) != 0) return false;
        // Plain int comparison is enough here, since ints have no NaN or signed zero.
        if (this.velocityWindowMs != that.velocityWindowMs) return false;
        if (Float.compare(this.overscroll, that.overscroll) != 0) return false;
        return true;
    }

    /**
     * Seeds the hash with headerTop times 31, then passes each later field, the running result and
     * 31 to the CommonUtils helpers in declaration order. Reordering these steps changes every
     * hash value.
     */
    @Override
    public final int hashCode() {
        // Float.hashCode works on the float's bit pattern, which treats NaN and signed zero the
        // same way Float.compare does in equals, so equal specs get equal hashes.
        int result = Float.hashCode(this.headerTop) * 31;
        result = CommonUtils.hashFloat(this.headerH, result, 31);
        result = CommonUtils.hashFloat(this.top, result, 31);
        result = CommonUtils.hashFloat(this.topIdle, result, 31);
        result = CommonUtils.hashFloat(this.centreX, result, 31);
        result = CommonUtils.hashFloat(this.hero, result, 31);
        result = CommonUtils.hashFloat(this.side, result, 31);
        result = CommonUtils.hashFloat(this.far, result, 31);
        result = CommonUtils.hashFloat(this.sideDx, result, 31);
        result = CommonUtils.hashFloat(this.farDx, result, 31);
        result = CommonUtils.hashFloat(this.sideOpacity, result, 31);
        result = CommonUtils.hashFloat(this.farOpacity, result, 31);
        result = CommonUtils.hashFloat(this.cardW, result, 31);
        result = CommonUtils.hashFloat(this.cardFirstX, result, 31);
        result = CommonUtils.hashFloat(this.cardLastX, result, 31);
        result = CommonUtils.hashFloat(this.cardTextGap, result, 31);
        result = CommonUtils.hashFloat(this.cardTextEnd, result, 31);
        result = CommonUtils.hashFloat(this.titleLine, result, 31);
        result = CommonUtils.hashFloat(this.subtitleLine, result, 31);
        result = CommonUtils.hashFloat(this.lineGap, result, 31);
        result = CommonUtils.hashFloat(this.heroTitleTop, result, 31);
        result = CommonUtils.hashFloat(this.heroTextW, result, 31);
        result = CommonUtils.hashFloat(this.cardCentreY, result, 31);
        result = CommonUtils.hashFloat(this.fewPitch, result, 31);
        result = CommonUtils.hashFloat(this.fewTextGap, result, 31);
        result = CommonUtils.hashFloat(this.tapSlop, result, 31);
        result = CommonUtils.hashFloat(this.swipeMin, result, 31);
        result = CommonUtils.hashFloat(this.flingScale, result, 31);
        result = CommonUtils.hashFloat(this.springDamping, result, 31);
        result = CommonUtils.hashFloat(this.springStiffness, result, 31);
        result = CommonUtils.hashFloat(this.springMass, result, 31);
        result = CommonUtils.hashInt(this.velocityWindowMs, result, 31);
        // The last field is added to the running result without a further multiply. Int addition
        // simply wraps on overflow, as usual for hash codes.
        return Float.hashCode(this.overscroll) + result;
    }

    /**
     * Produces CarouselSpec(headerTop=..., ..., overscroll=...) with every field in declaration
     * order.
     */
    @Override
    public final String toString() {
        float headerTop = this.headerTop;
        float headerH = this.headerH;
        float top = this.top;
        float topIdle = this.topIdle;
        float centreX = this.centreX;
        float hero = this.hero;
        float side = this.side;
        float far = this.far;
        float sideDx = this.sideDx;
        float farDx = this.farDx;
        float sideOpacity = this.sideOpacity;
        float farOpacity = this.farOpacity;
        float cardW = this.cardW;
        float cardFirstX = this.cardFirstX;
        float cardLastX = this.cardLastX;
        float cardTextGap = this.cardTextGap;
        float cardTextEnd = this.cardTextEnd;
        float titleLine = this.titleLine;
        float subtitleLine = this.subtitleLine;
        float lineGap = this.lineGap;
        float heroTitleTop = this.heroTitleTop;
        float heroTextW = this.heroTextW;
        float cardCentreY = this.cardCentreY;
        float fewPitch = this.fewPitch;
        float fewTextGap = this.fewTextGap;
        float tapSlop = this.tapSlop;
        float swipeMin = this.swipeMin;
        float flingScale = this.flingScale;
        float springDamping = this.springDamping;
        float springStiffness = this.springStiffness;
        float springMass = this.springMass;
        // Integer.toUnsignedString prints the int as unsigned, so a stored -1 appears as
        // 4294967295 rather than -1.
        String velocityWindowMs = Integer.toUnsignedString(this.velocityWindowMs);
        float overscroll = this.overscroll;
        // Arguments alternate value and label. Each call ends with the label of the field that the
        // following call starts with, so labels and values interleave without gaps or repeats.
        StringBuilder sb = CommonUtils.buildFloatPair("CarouselSpec(headerTop=", headerTop, ", headerH=", headerH, ", top=");
        UniffiHelpers.appendFloatPair(sb, top, ", topIdle=", topIdle, ", centreX=");
        UniffiHelpers.appendFloatPair(sb, centreX, ", hero=", hero, ", side=");
        UniffiHelpers.appendFloatPair(sb, side, ", far=", far, ", sideDx=");
        UniffiHelpers.appendFloatPair(sb, sideDx, ", farDx=", farDx, ", sideOpacity=");
        UniffiHelpers.appendFloatPair(sb, sideOpacity, ", farOpacity=", farOpacity, ", cardW=");
        UniffiHelpers.appendFloatPair(sb, cardW, ", cardFirstX=", cardFirstX, ", cardLastX=");
        UniffiHelpers.appendFloatPair(sb, cardLastX, ", cardTextGap=", cardTextGap, ", cardTextEnd=");
        UniffiHelpers.appendFloatPair(sb, cardTextEnd, ", titleLine=", titleLine, ", subtitleLine=");
        UniffiHelpers.appendFloatPair(sb, subtitleLine, ", lineGap=", lineGap, ", heroTitleTop=");
        UniffiHelpers.appendFloatPair(sb, heroTitleTop, ", heroTextW=", heroTextW, ", cardCentreY=");
        UniffiHelpers.appendFloatPair(sb, cardCentreY, ", fewPitch=", fewPitch, ", fewTextGap=");
        UniffiHelpers.appendFloatPair(sb, fewTextGap, ", tapSlop=", tapSlop, ", swipeMin=");
        UniffiHelpers.appendFloatPair(sb, swipeMin, ", flingScale=", flingScale, ", springDamping=");
        UniffiHelpers.appendFloatPair(sb, springDamping, ", springStiffness=", springStiffness, ", springMass=");
        // springMass is appended directly because the remaining fields no longer pair up.
        // velocityWindowMs is already a String at this point.
        sb.append(springMass).append(", velocityWindowMs=").append(velocityWindowMs).append(", overscroll=");
        // The closing parenthesis goes after overscroll, the last field.
        return UniffiHelpers.appendFloatAndString(sb, overscroll, ")");
    }
}
