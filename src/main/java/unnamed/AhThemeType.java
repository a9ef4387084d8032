/*
 * Holds an immutable set of 53 typography values for a theme: 51 TextStyle entries and two font
 * family names as Strings, all given at once through one positional constructor. Next to the named
 * roles such as body, caption, heading, label and title, the heading and text ramps come in size
 * steps. Each step is stored as a plain, a Bold and a Medium variant. equals, hashCode and
 * toString each cover every field in declaration order, so adding a field means touching all three
 * as well as the constructor. No method changes state after construction.
 */
package unnamed;

public final class AhThemeType {
    /**
     * body, bodyStrong, caption, heading, label and title are the named text roles. Like every
     * field here they are public and final, so callers read them directly and a different theme
     * needs a new instance.
     */
    public final TextStyle body;
    public final TextStyle bodyStrong;
    public final TextStyle caption;
    /**
     * familyDisplay and familyText are the only String fields. equals compares them with
     * String.equals, so family names must match character for character, case included.
     */
    public final String familyDisplay;
    public final String familyText;
    public final TextStyle heading;
    public final TextStyle label;
    /**
     * The heading ramp runs over nine size steps: 2xl, 3xl, 4xl, 5xl, then Lg, Md, Sm, Xl and Xs
     * in alphabetical order. Each step holds three fields in the order plain, Bold, Medium, for 27
     * fields in all.
     */
    public final TextStyle rampHeading2xl;
    public final TextStyle rampHeading2xlBold;
    public final TextStyle rampHeading2xlMedium;
    public final TextStyle rampHeading3xl;
    public final TextStyle rampHeading3xlBold;
    public final TextStyle rampHeading3xlMedium;
    public final TextStyle rampHeading4xl;
    public final TextStyle rampHeading4xlBold;
    public final TextStyle rampHeading4xlMedium;
    public final TextStyle rampHeading5xl;
    public final TextStyle rampHeading5xlBold;
    public final TextStyle rampHeading5xlMedium;
    public final TextStyle rampHeadingLg;
    public final TextStyle rampHeadingLgBold;
    public final TextStyle rampHeadingLgMedium;
    public final TextStyle rampHeadingMd;
    public final TextStyle rampHeadingMdBold;
    public final TextStyle rampHeadingMdMedium;
    public final TextStyle rampHeadingSm;
    public final TextStyle rampHeadingSmBold;
    public final TextStyle rampHeadingSmMedium;
    public final TextStyle rampHeadingXl;
    public final TextStyle rampHeadingXlBold;
    public final TextStyle rampHeadingXlMedium;
    public final TextStyle rampHeadingXs;
    public final TextStyle rampHeadingXsBold;
    public final TextStyle rampHeadingXsMedium;
    /**
     * The text ramp has six size steps, 2xs, 3xs, Lg, Md, Sm and Xs, again as plain, Bold and
     * Medium triples, for 18 fields. It uses 2xs and 3xs where the heading ramp uses 2xl to 5xl,
     * and it has no Xl step.
     */
    public final TextStyle rampText2xs;
    public final TextStyle rampText2xsBold;
    public final TextStyle rampText2xsMedium;
    public final TextStyle rampText3xs;
    public final TextStyle rampText3xsBold;
    public final TextStyle rampText3xsMedium;
    public final TextStyle rampTextLg;
    public final TextStyle rampTextLgBold;
    public final TextStyle rampTextLgMedium;
    public final TextStyle rampTextMd;
    public final TextStyle rampTextMdBold;
    public final TextStyle rampTextMdMedium;
    public final TextStyle rampTextSm;
    public final TextStyle rampTextSmBold;
    public final TextStyle rampTextSmMedium;
    public final TextStyle rampTextXs;
    public final TextStyle rampTextXsBold;
    public final TextStyle rampTextXsMedium;
    /**
     * title is declared last, and hashCode treats it differently from the others: it is added to
     * the final sum rather than folded through CommonUtils.hashObject.
     */
    public final TextStyle title;

    /**
     * Takes all 53 values positionally, in the same order as the field declarations, with the two
     * String parameters fourth and fifth. Because 51 parameters share the TextStyle type, swapping
     * two of them still compiles and only shows up as a wrong style at run time, so call sites
     * must follow this order exactly.
     */
    public AhThemeType(TextStyle body, TextStyle bodyStrong,
                        TextStyle caption, String familyDisplay,
                        String familyText, TextStyle heading,
                        TextStyle label, TextStyle rampHeading2xl,
                        TextStyle rampHeading2xlBold,
                        TextStyle rampHeading2xlMedium,
                        TextStyle rampHeading3xl, TextStyle rampHeading3xlBold,
                        TextStyle rampHeading3xlMedium, TextStyle rampHeading4xl,
                        TextStyle rampHeading4xlBold,
                        TextStyle rampHeading4xlMedium, TextStyle rampHeading5xl,
                        TextStyle rampHeading5xlBold,
                        TextStyle rampHeading5xlMedium, TextStyle rampHeadingLg,
                        TextStyle rampHeadingLgBold,
                        TextStyle rampHeadingLgMedium, TextStyle rampHeadingMd,
                        TextStyle rampHeadingMdBold,
                        TextStyle rampHeadingMdMedium, TextStyle rampHeadingSm,
                        TextStyle rampHeadingSmBold,
                        TextStyle rampHeadingSmMedium, TextStyle rampHeadingXl,
                        TextStyle rampHeadingXlBold, TextStyle rampHeadingXlMedium,
                        TextStyle rampHeadingXs, TextStyle rampHeadingXsBold,
                        TextStyle rampHeadingXsMedium, TextStyle rampText2xs,
                        TextStyle rampText2xsBold, TextStyle rampText2xsMedium,
                        TextStyle rampText3xs, TextStyle rampText3xsBold,
                        TextStyle rampText3xsMedium, TextStyle rampTextLg,
                        TextStyle rampTextLgBold, TextStyle rampTextLgMedium,
                        TextStyle rampTextMd, TextStyle rampTextMdBold,
                        TextStyle rampTextMdMedium, TextStyle rampTextSm,
                        TextStyle rampTextSmBold, TextStyle rampTextSmMedium,
                        TextStyle rampTextXs, TextStyle rampTextXsBold,
                        TextStyle rampTextXsMedium, TextStyle title) {
        // Each argument is stored as the reference given, with no null check. A null body or title
        // makes hashCode throw NullPointerException, and any null field in this instance makes
        // equals throw once its comparison chain reaches that field.
        this.body = body;
        this.bodyStrong = bodyStrong;
        this.caption = caption;
        this.familyDisplay = familyDisplay;
        this.familyText = familyText;
        this.heading = heading;
        this.label = label;
        this.rampHeading2xl = rampHeading2xl;
        this.rampHeading2xlBold = rampHeading2xlBold;
        this.rampHeading2xlMedium = rampHeading2xlMedium;
        this.rampHeading3xl = rampHeading3xl;
        this.rampHeading3xlBold = rampHeading3xlBold;
        this.rampHeading3xlMedium = rampHeading3xlMedium;
        this.rampHeading4xl = rampHeading4xl;
        this.rampHeading4xlBold = rampHeading4xlBold;
        this.rampHeading4xlMedium = rampHeading4xlMedium;
        this.rampHeading5xl = rampHeading5xl;
        this.rampHeading5xlBold = rampHeading5xlBold;
        this.rampHeading5xlMedium = rampHeading5xlMedium;
        this.rampHeadingLg = rampHeadingLg;
        this.rampHeadingLgBold = rampHeadingLgBold;
        this.rampHeadingLgMedium = rampHeadingLgMedium;
        this.rampHeadingMd = rampHeadingMd;
        this.rampHeadingMdBold = rampHeadingMdBold;
        this.rampHeadingMdMedium = rampHeadingMdMedium;
        this.rampHeadingSm = rampHeadingSm;
        this.rampHeadingSmBold = rampHeadingSmBold;
        this.rampHeadingSmMedium = rampHeadingSmMedium;
        this.rampHeadingXl = rampHeadingXl;
        this.rampHeadingXlBold = rampHeadingXlBold;
        this.rampHeadingXlMedium = rampHeadingXlMedium;
        this.rampHeadingXs = rampHeadingXs;
        this.rampHeadingXsBold = rampHeadingXsBold;
        this.rampHeadingXsMedium = rampHeadingXsMedium;
        this.rampText2xs = rampText2xs;
        this.rampText2xsBold = rampText2xsBold;
        this.rampText2xsMedium = rampText2xsMedium;
        this.rampText3xs = rampText3xs;
        this.rampText3xsBold = rampText3xsBold;
        this.rampText3xsMedium = rampText3xsMedium;
        this.rampTextLg = rampTextLg;
        this.rampTextLgBold = rampTextLgBold;
        this.rampTextLgMedium = rampTextLgMedium;
        this.rampTextMd = rampTextMd;
        this.rampTextMdBold = rampTextMdBold;
        this.rampTextMdMedium = rampTextMdMedium;
        this.rampTextSm = rampTextSm;
        this.rampTextSmBold = rampTextSmBold;
        this.rampTextSmMedium = rampTextSmMedium;
        this.rampTextXs = rampTextXs;
        this.rampTextXsBold = rampTextXsBold;
        this.rampTextXsMedium = rampTextXsMedium;
        this.title = title;
    }

    /**
     * Two themes are equal only when every one of the 53 fields is equal by its own equals,
     * compared in declaration order.
     */
    @Override
    public final boolean equals(Object other) {
        // The same-reference check returns before any field is touched, so an instance is equal to
        // itself even when it holds null fields.
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false. Since the class is final,
        // no subclass can make the check asymmetric.
        if (!(other instanceof AhThemeType)) return false;
        AhThemeType that = (AhThemeType) other;
        // The && chain stops at the first mismatch. A difference in body therefore costs one
        // comparison, while a difference only in title costs all 53. Each equals call is made on
        // this instance's field, not on the other's.
        return this.body.equals(that.body)
                && this.bodyStrong.equals(that.bodyStrong)
                && this.caption.equals(that.caption)
                && this.familyDisplay.equals(that.familyDisplay)
                && this.familyText.equals(that.familyText)
                && this.heading.equals(that.heading)
                && this.label.equals(that.label)
                && this.rampHeading2xl.equals(that.rampHeading2xl)
                && this.rampHeading2xlBold.equals(that.rampHeading2xlBold)
                && this.rampHeading2xlMedium.equals(that.rampHeading2xlMedium)
                && this.rampHeading3xl.equals(that.rampHeading3xl)
                && this.rampHeading3xlBold.equals(that.rampHeading3xlBold)
                && this.rampHeading3xlMedium.equals(that.rampHeading3xlMedium)
                && this.rampHeading4xl.equals(that.rampHeading4xl)
                && this.rampHeading4xlBold.equals(that.rampHeading4xlBold)
                && this.rampHeading4xlMedium.equals(that.rampHeading4xlMedium)
                && this.rampHeading5xl.equals(that.rampHeading5xl)
                && this.rampHeading5xlBold.equals(that.rampHeading5xlBold)
                && this.rampHeading5xlMedium.equals(that.rampHeading5xlMedium)
                && this.rampHeadingLg.equals(that.rampHeadingLg)
                && this.rampHeadingLgBold.equals(that.rampHeadingLgBold)
                && this.rampHeadingLgMedium.equals(that.rampHeadingLgMedium)
                && this.rampHeadingMd.equals(that.rampHeadingMd)
                && this.rampHeadingMdBold.equals(that.rampHeadingMdBold)
                && this.rampHeadingMdMedium.equals(that.rampHeadingMdMedium)
                && this.rampHeadingSm.equals(that.rampHeadingSm)
                && this.rampHeadingSmBold.equals(that.rampHeadingSmBold)
                && this.rampHeadingSmMedium.equals(that.rampHeadingSmMedium)
                && this.rampHeadingXl.equals(that.rampHeadingXl)
                && this.rampHeadingXlBold.equals(that.rampHeadingXlBold)
                && this.rampHeadingXlMedium.equals(that.rampHeadingXlMedium)
                && this.rampHeadingXs.equals(that.rampHeadingXs)
                && this.rampHeadingXsBold.equals(that.rampHeadingXsBold)
                && this.rampHeadingXsMedium.equals(that.rampHeadingXsMedium)
                && this.rampText2xs.equals(that.rampText2xs)
                && this.rampText2xsBold.equals(that.rampText2xsBold)
                && this.rampText2xsMedium.equals(that.rampText2xsMedium)
                && this.rampText3xs.equals(that.rampText3xs)
                && this.rampText3xsBold.equals(that.rampText3xsBold)
                && this.rampText3xsMedium.equals(that.rampText3xsMedium)
                && this.rampTextLg.equals(that.rampTextLg)
                && this.rampTextLgBold.equals(that.rampTextLgBold)
                && this.rampTextLgMedium.equals(that.rampTextLgMedium)
                && this.rampTextMd.equals(that.rampTextMd)
                && this.rampTextMdBold.equals(that.rampTextMdBold)
                && this.rampTextMdMedium.equals(that.rampTextMdMedium)
                && this.rampTextSm.equals(that.rampTextSm)
                && this.rampTextSmBold.equals(that.rampTextSmBold)
                && this.rampTextSmMedium.equals(that.rampTextSmMedium)
                && this.rampTextXs.equals(that.rampTextXs)
                && this.rampTextXsBold.equals(that.rampTextXsBold)
                && this.rampTextXsMedium.equals(that.rampTextXsMedium)
                && this.title.equals(that.title);
    }

    /**
     * Combines all 53 fields into one int in declaration order, using the same fields equals
     * compares, so equal field values feed the same inputs into every step.
     */
    @Override
    public final int hashCode() {
        // Seeds the running value with body's hash times 31, wrapping silently on int overflow.
        // For example, a body hash of 100 gives a seed of 3100.
        int result = body.hashCode() * 31;
        // Each call receives the running value, the multiplier 31 and the next field, and returns
        // the new running value. The calls from bodyStrong to rampTextXsMedium cover the 51 fields
        // between the seed and title, each depending on the result of the one before.
        result = CommonUtils.hashObject(result, 31, bodyStrong);
        result = CommonUtils.hashObject(result, 31, caption);
        result = CommonUtils.hashObject(result, 31, familyDisplay);
        result = CommonUtils.hashObject(result, 31, familyText);
        result = CommonUtils.hashObject(result, 31, heading);
        result = CommonUtils.hashObject(result, 31, label);
        result = CommonUtils.hashObject(result, 31, rampHeading2xl);
        result = CommonUtils.hashObject(result, 31, rampHeading2xlBold);
        result = CommonUtils.hashObject(result, 31, rampHeading2xlMedium);
        result = CommonUtils.hashObject(result, 31, rampHeading3xl);
        result = CommonUtils.hashObject(result, 31, rampHeading3xlBold);
        result = CommonUtils.hashObject(result, 31, rampHeading3xlMedium);
        result = CommonUtils.hashObject(result, 31, rampHeading4xl);
        result = CommonUtils.hashObject(result, 31, rampHeading4xlBold);
        result = CommonUtils.hashObject(result, 31, rampHeading4xlMedium);
        result = CommonUtils.hashObject(result, 31, rampHeading5xl);
        result = CommonUtils.hashObject(result, 31, rampHeading5xlBold);
        result = CommonUtils.hashObject(result, 31, rampHeading5xlMedium);
        result = CommonUtils.hashObject(result, 31, rampHeadingLg);
        result = CommonUtils.hashObject(result, 31, rampHeadingLgBold);
        result = CommonUtils.hashObject(result, 31, rampHeadingLgMedium);
        result = CommonUtils.hashObject(result, 31, rampHeadingMd);
        result = CommonUtils.hashObject(result, 31, rampHeadingMdBold);
        result = CommonUtils.hashObject(result, 31, rampHeadingMdMedium);
        result = CommonUtils.hashObject(result, 31, rampHeadingSm);
        result = CommonUtils.hashObject(result, 31, rampHeadingSmBold);
        result = CommonUtils.hashObject(result, 31, rampHeadingSmMedium);
        result = CommonUtils.hashObject(result, 31, rampHeadingXl);
        result = CommonUtils.hashObject(result, 31, rampHeadingXlBold);
        result = CommonUtils.hashObject(result, 31, rampHeadingXlMedium);
        result = CommonUtils.hashObject(result, 31, rampHeadingXs);
        result = CommonUtils.hashObject(result, 31, rampHeadingXsBold);
        result = CommonUtils.hashObject(result, 31, rampHeadingXsMedium);
        result = CommonUtils.hashObject(result, 31, rampText2xs);
        result = CommonUtils.hashObject(result, 31, rampText2xsBold);
        result = CommonUtils.hashObject(result, 31, rampText2xsMedium);
        result = CommonUtils.hashObject(result, 31, rampText3xs);
        result = CommonUtils.hashObject(result, 31, rampText3xsBold);
        result = CommonUtils.hashObject(result, 31, rampText3xsMedium);
        result = CommonUtils.hashObject(result, 31, rampTextLg);
        result = CommonUtils.hashObject(result, 31, rampTextLgBold);
        result = CommonUtils.hashObject(result, 31, rampTextLgMedium);
        result = CommonUtils.hashObject(result, 31, rampTextMd);
        result = CommonUtils.hashObject(result, 31, rampTextMdBold);
        result = CommonUtils.hashObject(result, 31, rampTextMdMedium);
        result = CommonUtils.hashObject(result, 31, rampTextSm);
        result = CommonUtils.hashObject(result, 31, rampTextSmBold);
        result = CommonUtils.hashObject(result, 31, rampTextSmMedium);
        result = CommonUtils.hashObject(result, 31, rampTextXs);
        result = CommonUtils.hashObject(result, 31, rampTextXsBold);
        result = CommonUtils.hashObject(result, 31, rampTextXsMedium);
        // title's hash is added to the last running value rather than passed through hashObject,
        // so it enters with weight one. For example, a running value of 5000 and a title hash of 7
        // return 5007.
        return title.hashCode() + result;
    }

    /**
     * Builds text of the form AhThemeType(body=..., bodyStrong=..., ..., title=...) that lists all
     * 53 fields in declaration order.
     */
    @Override
    public final String toString() {
        // One builder is passed to the direct appends and to every CommonUtils.appendValues call,
        // so all pieces land in it in the order of these lines.
        StringBuilder sb = new StringBuilder();
        // The first six fields are written directly as label text, then value.
        // StringBuilder.append prints a null field as the text null.
        sb.append("AhThemeType(body=");
        sb.append(body);
        sb.append(", bodyStrong=");
        sb.append(bodyStrong);
        sb.append(", caption=");
        sb.append(caption);
        sb.append(", familyDisplay=");
        sb.append(familyDisplay);
        sb.append(", familyText=");
        sb.append(familyText);
        sb.append(", heading=");
        sb.append(heading);
        sb.append(", label=");
        // From label on, each appendValues call gets a field value, the label of the next field,
        // that field's value, and the label of the field that opens the following call. Each line
        // therefore ends with a label whose value is the first argument of the next line. Moving
        // or removing one line breaks the pairing of labels and values.
        CommonUtils.appendValues(sb, label, ", rampHeading2xl=", rampHeading2xl, ", " + "rampHeading2xlBold=");
        CommonUtils.appendValues(sb, rampHeading2xlBold, ", rampHeading2xlMedium=", rampHeading2xlMedium, ", rampHeading3xl=");
        CommonUtils.appendValues(sb, rampHeading3xl, ", rampHeading3xlBold=", rampHeading3xlBold, ", rampHeading3xlMedium=");
        CommonUtils.appendValues(sb, rampHeading3xlMedium, ", rampHeading4xl=", rampHeading4xl, ", rampHeading4xlBold=");
        CommonUtils.appendValues(sb, rampHeading4xlBold, ", rampHeading4xlMedium=", rampHeading4xlMedium, ", rampHeading5xl=");
        CommonUtils.appendValues(sb, rampHeading5xl, ", rampHeading5xlBold=", rampHeading5xlBold, ", rampHeading5xlMedium=");
        CommonUtils.appendValues(sb, rampHeading5xlMedium, ", rampHeadingLg=", rampHeadingLg, ", rampHeadingLgBold=");
        CommonUtils.appendValues(sb, rampHeadingLgBold, ", rampHeadingLgMedium=", rampHeadingLgMedium, ", rampHeadingMd=");
        CommonUtils.appendValues(sb, rampHeadingMd, ", rampHeadingMdBold=", rampHeadingMdBold, ", rampHeadingMdMedium=");
        CommonUtils.appendValues(sb, rampHeadingMdMedium, ", rampHeadingSm=", rampHeadingSm, ", rampHeadingSmBold=");
        CommonUtils.appendValues(sb, rampHeadingSmBold, ", rampHeadingSmMedium=", rampHeadingSmMedium, ", rampHeadingXl=");
        CommonUtils.appendValues(sb, rampHeadingXl, ", rampHeadingXlBold=", rampHeadingXlBold, ", rampHeadingXlMedium=");
        CommonUtils.appendValues(sb, rampHeadingXlMedium, ", rampHeadingXs=", rampHeadingXs, ", rampHeadingXsBold=");
        CommonUtils.appendValues(sb, rampHeadingXsBold, ", rampHeadingXsMedium=", rampHeadingXsMedium, ", rampText2xs=");
        CommonUtils.appendValues(sb, rampText2xs, ", rampText2xsBold=", rampText2xsBold, ", rampText2xsMedium=");
        CommonUtils.appendValues(sb, rampText2xsMedium, ", rampText3xs=", rampText3xs, ", rampText3xsBold=");
        CommonUtils.appendValues(sb, rampText3xsBold, ", rampText3xsMedium=", rampText3xsMedium, ", rampTextLg=");
        CommonUtils.appendValues(sb, rampTextLg, ", rampTextLgBold=", rampTextLgBold, ", rampTextLgMedium=");
        CommonUtils.appendValues(sb, rampTextLgMedium, ", rampTextMd=", rampTextMd, ", rampTextMdBold=");
        CommonUtils.appendValues(sb, rampTextMdBold, ", rampTextMdMedium=", rampTextMdMedium, ", rampTextSm=");
        CommonUtils.appendValues(sb, rampTextSm, ", rampTextSmBold=", rampTextSmBold, ", rampTextSmMedium=");
        CommonUtils.appendValues(sb, rampTextSmMedium, ", rampTextXs=", rampTextXs, ", rampTextXsBold=");
        // The last call ends with the title label. title's value and the closing parenthesis are
        // appended directly after it.
        CommonUtils.appendValues(sb, rampTextXsBold, ", rampTextXsMedium=", rampTextXsMedium, ", title=");
        sb.append(title);
        sb.append(")");
        return sb.toString();
    }
}
