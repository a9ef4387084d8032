/*
 * Rebuilds text-styling values from saved forms, with classId choosing the conversion that invoke
 * performs. List-shaped inputs are read slot by slot, and most slots go to a restorer from
 * PresetSpecs or br1. Slots read through a MultiHolder treat null and Boolean.FALSE as absent,
 * while slots read through a PairSpec hand Boolean.FALSE to the restorer. Required slots end in
 * getClass, so a null there throws NullPointerException before any object is returned. The higher
 * cases unwrap holders, build a ScrollState, or check a type and return Unit.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.io.PrintStream;
import java.util.List;
import java.util.Locale;

public final class ValueConverter implements Function1 {

    /**
     * Set once in the constructor. Values 0 through 28 have their own cases in invoke, and any
     * other value takes the default branch, which only casts to Visitor.
     */
    public final int classId;

    public ValueConverter(int i) {
        this.classId = i;
    }

    // Each case restores or maps one kind of saved value.
    @Override
    public final Object invoke(Object obj) {
        // Most cases call obj.getClass() first, so a null input throws NullPointerException before
        // any cast. Cases 7, 8 and 16 onward fail later instead, at a getClass, an unboxing or a
        // field read. Cases 23, 28 and the default accept null.
        switch (this.classId) {
            case 0:
                obj.getClass();
                String str = (String) obj;
                // The input is parsed as a BCP 47 tag. For example "en-US" keeps the tag "en-US",
                // while "en_US" is not a valid subtag and yields the undetermined locale, whose
                // tag is "und".
                final Locale BCP47Locale = Locale.forLanguageTag(str);
                // An "und" result only prints a warning. The undetermined Locale is still wrapped
                // and returned, so callers get no error. An input that is literally "und" also
                // prints the warning.
                if (Intrinsics.areEqual(BCP47Locale.toLanguageTag(),
                                         "und"
                )) {
                    PrintStream printStream = System.err;
                    StringBuilder sb = new StringBuilder(
                            "The language tag ");
                    sb.append(str);
                    sb.append(
                            " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
                    printStream.println(sb.toString());
                }
                return new TextLocale(BCP47Locale);
            case 1:
                obj.getClass();
                // Layout: [0] is a required String. [1] is restored through PresetSpecs.PROBE_SPEC_2, and null or
                // Boolean.FALSE there leaves linkStyles null.
                List list = (List) obj;
                Object orDefault = list.get(0);
                String str2 =
                        orDefault != null
                                ? (String) orDefault
                                : null;
                // A null element 0 throws NullPointerException here rather than building the link with
                // a null string.
                str2.getClass();
                Object orDefault2 = list.get(1);
                // The secondary of PROBE_SPEC_2 must be a Function1 whose result is a QuadState,
                // because that result is cast to QuadState.
                MultiHolder multiHolderI = PresetSpecs.PROBE_SPEC_2;
                QuadState linkStyles =
                        (Intrinsics.areEqual(orDefault2, Boolean.FALSE)
                         || orDefault2 == null)
                                ? null
                                : (QuadState)
                                          ((Function1)
                                                   multiHolderI.secondary)
                                                  .invoke(orDefault2);
                // Slot 0's String is never null at this point, but linkStyles is null whenever
                // slot 1 was absent.
                return new ClickableLinkAnnotation(str2, linkStyles);
            case 2:
                obj.getClass();
                List list2 = (List) obj;
                Object regionDefault = LineHeightStyleValue.DEFAULT;
                // Three required entries, restored in order by the m restorers of PresetSpecs.SPEC_25, PresetSpecs.SPEC_26 and
                // PresetSpecs.SPEC_27.
                Object orDefault3 = list2.get(0);
                float alignmentDefault = LineHeightAlignment.PROPORTIONAL;
                // SPEC_25 is a PairSpec, so its restore function is called directly, and a
                // Boolean.FALSE in slot 0 is passed to it rather than treated as absent.
                PairSpec saverB = PresetSpecs.SPEC_25;
                Boolean falseFlag2 = Boolean.FALSE;
                // The result of this Intrinsics.areEqual call is discarded. Only null decides the branch.
                Intrinsics.areEqual(orDefault3, falseFlag2);
                LineHeightAlignment fontScale =
                        orDefault3 != null
                                ? (LineHeightAlignment) saverB.restore.invoke(orDefault3)
                                : null;
                // A null slot 0 leaves fontScale null and throws here. Slots 1 and 2 are checked
                // the same way, so all three are required, and a list with fewer than three
                // entries throws from get.
                fontScale.getClass();
                // Each restored wrapper is unwrapped at once. Only topRatio from the alignment,
                // value from the trim and value from the mode are kept.
                float f = fontScale.topRatio;
                Object orDefault4 = list2.get(1);
                PairSpec saverC = PresetSpecs.SPEC_26;
                Intrinsics.areEqual(orDefault4, falseFlag2);
                LineHeightTrim intValue =
                        orDefault4 != null
                                ? (LineHeightTrim) saverC.restore.invoke(orDefault4)
                                : null;
                intValue.getClass();
                int value = intValue.value;
                Object orDefault5 = list2.get(2);
                PairSpec saverD = PresetSpecs.SPEC_27;
                Intrinsics.areEqual(orDefault5, falseFlag2);
                LineHeightMode levelValue =
                        orDefault5 != null
                                ? (LineHeightMode) saverD.restore.invoke(orDefault5)
                                : null;
                levelValue.getClass();
                // The arguments follow slot order: alignment ratio, then trim value, then mode
                // value.
                return new LineHeightStyleValue(f, value, levelValue.value);
            case 3:
                obj.getClass();
                // The cast needs a Float. A saved Integer or Double throws ClassCastException
                // instead of being widened.
                final float floatValue2 = (Float) obj;
                // check receives the raw float before the wrapper is built, so whatever it does
                // with a bad value happens before any LineHeightAlignment exists.
                LineHeightAlignment.check(
                        floatValue2);
                return new LineHeightAlignment(floatValue2);
            case 4:
                obj.getClass();
                // Cases 6, 12, 13 and 15 have the same shape: an Integer is unboxed into a wrapper
                // around one int, and any other boxed type throws ClassCastException.
                return new LineHeightTrim(((Integer) obj).intValue());
            case 5:
                obj.getClass();
                List list3 = (List) obj;
                // Layout: [0] is an AnnotationType, [1] a payload whose restorer depends on the kind, [2]
                // and [3] Integers, and [4] a String. Every slot except [1] is read and
                // null-checked before the kind is examined.
                Object orDefault6 = list3.get(0);
                AnnotationType fontKind =
                        orDefault6 != null
                                ? (AnnotationType) orDefault6
                                : null;
                fontKind.getClass();
                // In every kind branch below, slots 2 and 3 become the Range's start and end, and
                // slot 4 becomes its tag.
                Object orDefault7 = list3.get(2);
                Integer numValueOf =
                        orDefault7 != null
                                ? (Integer) orDefault7
                                : null;
                numValueOf.getClass();
                int iIntValue = numValueOf.intValue();
                Object orDefault8 = list3.get(3);
                Integer numValueOf2 =
                        orDefault8 != null
                                ? (Integer) orDefault8
                                : null;
                numValueOf2
                        .getClass();
                int iIntValue2 = numValueOf2
                        .intValue();
                Object orDefault9 = list3.get(4);
                String str3 =
                        orDefault9 != null
                                ? (String) orDefault9
                                : null;
                str3.getClass();
                // Kinds 0 to 5 restore the payload through PresetSpecs.SPEC_29, h, c, d, e and f in turn. Kind 6
                // wraps the String directly in StringAnnotation.
                switch (fontKind.ordinal()) {
                    case 0:
                        Object obj2 = list3.get(1);
                        MultiHolder multiHolderG = PresetSpecs.SPEC_29;
                        // For kinds 0 to 5, a null or Boolean.FALSE payload maps to null and then
                        // throws at getClass. Unlike the optional slots of other cases, the
                        // payload is therefore always required.
                        Object objInvoke = (Intrinsics.areEqual(
                                                    obj2,
                                                    Boolean.FALSE
                                            )
                                            || obj2 ==
                                                       null)
                                ? null
                                : (ParagraphStyle) ((Function1)
                                           multiHolderG.secondary).invoke(obj2);
                        objInvoke.getClass();
                        return new AnnotatedString.Range(objInvoke, iIntValue, iIntValue2, str3);
                    case 1:
                        Object obj3 = list3.get(1);
                        // PROBE_SPEC_1 must restore a ColorRef, the same type that case 10 of this
                        // class builds. Likewise, kind 0 expects a ParagraphStyle as in case 9,
                        // kind 2 a VerbatimTtsAnnotation as in case 7, and kind 3 a UrlAnnotation
                        // as in case 8.
                        MultiHolder multiHolderH = PresetSpecs.PROBE_SPEC_1;
                        Object objInvoke2 = (Intrinsics.areEqual(
                                                     obj3,
                                                     Boolean.FALSE
                                             )
                                             || obj3 ==
                                                        null)
                                ? null
                                : (ColorRef) ((Function1)
                                           multiHolderH.secondary).invoke(obj3);
                        objInvoke2.getClass();
                        return new AnnotatedString.Range(objInvoke2, iIntValue,
                                              iIntValue2,
                                              str3
                        );
                    case 2:
                        Object obj4 = list3.get(1);
                        MultiHolder multiHolderC = PresetSpecs.SPEC_28;
                        Object objInvoke3 = (Intrinsics.areEqual(
                                                     obj4,
                                                     Boolean.FALSE
                                             )
                                             || obj4 ==
                                                        null)
                                ? null
                                : (VerbatimTtsAnnotation) ((Function1)
                                           multiHolderC.secondary).invoke(
                                        obj4);
                        objInvoke3.getClass();
                        return new AnnotatedString.Range(objInvoke3, iIntValue,
                                              iIntValue2,
                                              str3
                        );
                    case 3:
                        Object obj5 = list3.get(1);
                        MultiHolder multiHolderD = PresetSpecs.PROBE_SPEC_0;
                        Object objInvoke4 = (Intrinsics.areEqual(
                                                     obj5,
                                                     Boolean.FALSE
                                             )
                                             || obj5 ==
                                                        null)
                                ? null
                                : (UrlAnnotation) ((Function1)
                                           multiHolderD.secondary).invoke(
                                        obj5);
                        objInvoke4.getClass();
                        return new AnnotatedString.Range(objInvoke4, iIntValue,
                                              iIntValue2,
                                              str3
                        );
                    case 4:
                        Object obj6 = list3.get(1);
                        MultiHolder multiHolderE = PresetSpecs.SPEC_7;
                        Object objInvoke5 = (Intrinsics.areEqual(
                                                     obj6,
                                                     Boolean.FALSE
                                             )
                                             || obj6 ==
                                                        null)
                                ? null
                                : (LinkAnnotation.Url) ((Function1)
                                           multiHolderE.secondary).invoke(
                                        obj6);
                        objInvoke5.getClass();
                        return new AnnotatedString.Range(
                                objInvoke5, iIntValue, iIntValue2, str3);
                    case 5:
                        Object obj7 = list3.get(1);
                        MultiHolder multiHolderF = PresetSpecs.SPEC_18;
                        Object objInvoke6 = (Intrinsics.areEqual(
                                                     obj7,
                                                     Boolean.FALSE
                                             )
                                             || obj7 ==
                                                        null)
                                ? null
                                : (ClickableLinkAnnotation) ((Function1)
                                           multiHolderF.secondary).invoke(
                                        obj7);
                        objInvoke6.getClass();
                        return new AnnotatedString.Range(
                                objInvoke6, iIntValue, iIntValue2, str3);
                    case 6:
                        Object obj8 = list3.get(1);
                        String str4 =
                                obj8 != null
                                        ? (String) obj8
                                        : null;
                        // Kind 6 reads slot 1 as a plain String, so a Boolean.FALSE there throws
                        // ClassCastException instead of counting as absent, and a null throws
                        // NullPointerException.
                        str4.getClass();
                        return new AnnotatedString.Range(
                                new StringAnnotation(str4), iIntValue,
                                iIntValue2,
                                str3
                        );
                    default:
                        // Any ordinal above 6 goes to Assert.fail.
                        Assert.fail();
                        return null;
                }
            case 6:
                obj.getClass();
                return new LineHeightMode(((Integer) obj).intValue());
            case 7:
                // Cases 7 and 8 need a non-null String. A null input throws at getClass before the
                // annotation is built, and another type throws at the cast.
                String str5 =
                        obj != null
                                ? (String) obj
                                : null;
                str5.getClass();
                return new VerbatimTtsAnnotation(str5);
            case 8:
                String str6 =
                        obj != null
                                ? (String) obj
                                : null;
                str6.getClass();
                return new UrlAnnotation(str6);
            case 9:
                obj.getClass();
                // The nine slots are in ParagraphStyle order: alignment, direction, line height,
                // indent, platform style, line-height style, line break, hyphens, text motion.
                // Slots 0, 1, 2, 6 and 7 are required, and slots 3, 4, 5 and 8 become null when
                // they hold null or Boolean.FALSE.
                List list4 = (List) obj;
                Object orDefault10 = list4.get(0);
                PairSpec saverQ = PresetSpecs.SPEC_12;
                Boolean falseFlag9 = Boolean.FALSE;
                Intrinsics.areEqual(orDefault10, falseFlag9);
                TextAlignValue alignment =
                        orDefault10 != null
                                ? (TextAlignValue) saverQ.restore.invoke(orDefault10)
                                : null;
                alignment.getClass();
                int alignmentValue = alignment.a;
                Object orDefault11 = list4.get(1);
                PairSpec saverR = PresetSpecs.SPEC_13;
                Intrinsics.areEqual(orDefault11, falseFlag9);
                TextDirectionValue direction =
                        orDefault11 != null
                                ? (TextDirectionValue) saverR.restore.invoke(orDefault11)
                                : null;
                direction.getClass();
                int directionValue = direction.value;
                Object orDefault12 = list4.get(2);
                TextUnitType[] unitTypes = TextUnitType.values();
                PairSpec saverV = PresetSpecs.SPEC_17;
                Intrinsics.areEqual(orDefault12, falseFlag9);
                // Line height is restored as a TextUnit through the SPEC_17 restorer, the one case
                // 10 uses for font size and letter spacing, and only its packed long goes on.
                TextUnit lineHeight =
                        orDefault12 != null
                                ? (TextUnit) saverV.restore.invoke(orDefault12)
                                : null;
                lineHeight.getClass();
                long lineHeightValue = lineHeight.packedValue;
                Object orDefault13 = list4.get(3);
                TextIndentValue indentDefault = TextIndentValue.NONE;
                MultiHolder multiHolderL = PresetSpecs.SPEC_5;
                TextIndentValue indent =
                        (Intrinsics.areEqual(orDefault13, falseFlag9)
                         || orDefault13 ==
                                    null)
                                ? null
                                : (TextIndentValue)
                                          ((Function1)
                                                   multiHolderL.secondary)
                                                  .invoke(orDefault13);
                Object orDefault14 = list4.get(4);
                // Entries 4, 6 and 8 use restorers held in br1. The rest use PresetSpecs.
                MultiHolder multiHolderG2 = br1.g;
                PlatformParagraphStyle platformStyle =
                        (Intrinsics.areEqual(orDefault14, falseFlag9)
                         || orDefault14 ==
                                    null)
                                ? null
                                : (PlatformParagraphStyle)
                                          ((Function1)
                                                   multiHolderG2.secondary)
                                                  .invoke(orDefault14);
                Object orDefault15 = list4.get(5);
                LineHeightStyleValue lineHeightStyleDefault = LineHeightStyleValue.DEFAULT;
                MultiHolder multiHolderA = PresetSpecs.SPEC_24;
                LineHeightStyleValue lineHeightStyle =
                        (Intrinsics.areEqual(orDefault15, falseFlag9)
                         || orDefault15 ==
                                    null)
                                ? null
                                : (LineHeightStyleValue)
                                          ((Function1)
                                                   multiHolderA.secondary)
                                                  .invoke(orDefault15);
                Object orDefault16 = list4.get(6);
                MultiHolder multiHolderI2 = br1.i;
                LineBreak lineBreak =
                        (Intrinsics.areEqual(orDefault16, falseFlag9)
                         || orDefault16 ==
                                    null)
                                ? null
                                : (LineBreak)
                                          ((Function1)
                                                   multiHolderI2.secondary)
                                                  .invoke(orDefault16);
                // Line break is read through a MultiHolder like the optional slots, but it is then
                // null-checked, so null or Boolean.FALSE in slot 6 throws NullPointerException.
                lineBreak.getClass();
                int i = lineBreak.value;
                Object orDefault17 = list4.get(7);
                PairSpec saverS = PresetSpecs.SPEC_14;
                Intrinsics.areEqual(orDefault17, falseFlag9);
                // Hyphens come through a PairSpec, so only null counts as missing here, and null
                // throws at the getClass below.
                Hyphens hyphens =
                        orDefault17 != null
                                ? (Hyphens) saverS.restore.invoke(orDefault17)
                                : null;
                hyphens.getClass();
                int i2 = hyphens.value;
                Object orDefault18 = list4.get(8);
                MultiHolder multiHolderJ = br1.j;
                TextMotion textMotion = null;
                // Text motion is optional. This if has the same effect as the ternaries used for
                // the other optional slots.
                if (!Intrinsics.areEqual(orDefault18, falseFlag9) && orDefault18 != null) {
                    textMotion = (TextMotion) ((Function1) multiHolderJ.secondary).invoke(orDefault18);
                }
                // The two alignment and direction ints and the packed line height go in as
                // primitives. indent, platformStyle, lineHeightStyle and textMotion may be null.
                return new ParagraphStyle(alignmentValue, directionValue, lineHeightValue, indent,
                                  platformStyle,
                                  lineHeightStyle, i, i2,
                                  textMotion
                );
            case 10:
                obj.getClass();
                List list5 = (List) obj;
                // Fourteen entries. Index 5 is never read, and the span style receives null in that position.
                Object orDefault19 = list5.get(0);
                int colorDefault = Color.Unset;
                Boolean falseFlag10 = Boolean.FALSE;
                Intrinsics.areEqual(orDefault19, falseFlag10);
                Color color;
                // For colors, null throws at getClass below and Boolean.FALSE maps to Color.Unspecified. Any
                // other value must be an Integer for td0.b.
                if (orDefault19 != null) {
                    if (Intrinsics.areEqual(orDefault19, Boolean.FALSE)) {
                        color = new Color(Color.Unspecified);
                    } else {
                        // A saved Integer goes through ColorUtils.fromArgb to get the color's long
                        // form. Any other non-Boolean type throws ClassCastException at the cast.
                        color = new Color(ColorUtils.fromArgb((Integer) orDefault19));
                    }
                } else {
                    color = null;
                }
                color.getClass();
                long colorValue = color.packedValue;
                Object orDefault20 = list5.get(1);
                TextUnitType[] unitTypes2 = TextUnitType.values();
                // Font size and letter spacing share the restorer from PresetSpecs.SPEC_17.
                Function1 unitSaver = PresetSpecs.SPEC_17.restore;
                Intrinsics.areEqual(orDefault20, falseFlag10);
                TextUnit fontSize =
                        orDefault20 != null
                                ? (TextUnit) unitSaver.invoke(orDefault20)
                                : null;
                fontSize.getClass();
                // Font size is kept only as its packed long, and slot 1 is required like slot 0.
                long j2 = fontSize.packedValue;
                Object orDefault21 = list5.get(2);
                FontWeight fontWeight =
                        FontWeight.NORMAL;
                MultiHolder multiHolderM = PresetSpecs.SPEC_6;
                // Weight, style and synthesis in slots 2 to 4 are optional. Each becomes null when
                // its slot holds null or Boolean.FALSE.
                FontWeight fontWeight2 =
                        (Intrinsics.areEqual(orDefault21, falseFlag10)
                         || orDefault21 ==
                                    null)
                                ? null
                                : (FontWeight)
                                          ((Function1)
                                                   multiHolderM.secondary)
                                                  .invoke(orDefault21);
                Object orDefault22 = list5.get(3);
                MultiHolder multiHolderT = PresetSpecs.SPEC_15;
                FontStyle fontStyle =
                        (Intrinsics.areEqual(orDefault22, falseFlag10)
                         || orDefault22 ==
                                    null)
                                ? null
                                : (FontStyle)
                                          ((Function1)
                                                   multiHolderT.secondary)
                                                  .invoke(orDefault22);
                Object orDefault23 = list5.get(4);
                MultiHolder multiHolderU = PresetSpecs.SPEC_16;
                FontSynthesisValue fontSynthesis =
                        (Intrinsics.areEqual(orDefault23, falseFlag10)
                         || orDefault23 ==
                                    null)
                                ? null
                                : (FontSynthesisValue)
                                          ((Function1)
                                                   multiHolderU.secondary)
                                                  .invoke(orDefault23);
                Object orDefault24 = list5.get(6);
                // The String at index 6 is not null-checked, so null can reach the span style.
                String str7 =
                        orDefault24 != null
                                ? (String) orDefault24
                                : null;
                Object orDefault25 = list5.get(7);
                Intrinsics.areEqual(orDefault25, falseFlag10);
                TextUnit letterSpacing =
                        orDefault25 != null
                                ? (TextUnit) unitSaver.invoke(orDefault25)
                                : null;
                // Letter spacing in slot 7 is required, unlike the String before it.
                letterSpacing.getClass();
                long j3 = letterSpacing.packedValue;
                Object orDefault26 = list5.get(8);
                MultiHolder multiHolderN = PresetSpecs.SPEC_8;
                BaselineShift baselineShift =
                        (Intrinsics.areEqual(orDefault26, falseFlag10)
                         || orDefault26 ==
                                    null)
                                ? null
                                : (BaselineShift)
                                          ((Function1)
                                                   multiHolderN.secondary)
                                                  .invoke(orDefault26);
                Object orDefault27 = list5.get(9);
                MultiHolder multiHolderK = PresetSpecs.SPEC_4;
                TextGeometricTransform geometricTransform =
                        (Intrinsics.areEqual(orDefault27, falseFlag10)
                         || orDefault27 ==
                                    null)
                                ? null
                                : (TextGeometricTransform)
                                          ((Function1)
                                                   multiHolderK.secondary)
                                                  .invoke(orDefault27);
                Object orDefault28 = list5.get(10);
                TextLocaleList localeListN =
                        TextLocaleList.EMPTY;
                MultiHolder multiHolderY = PresetSpecs.SPEC_22;
                TextLocaleList localeList =
                        (Intrinsics.areEqual(orDefault28, falseFlag10)
                         || orDefault28 ==
                                    null)
                                ? null
                                : (TextLocaleList)
                                          ((Function1)
                                                   multiHolderY.secondary)
                                                  .invoke(orDefault28);
                Object orDefault29 = list5.get(11);
                Intrinsics.areEqual(orDefault29, falseFlag10);
                Color background;
                // Background in slot 11 follows the same rules as the color in slot 0: null
                // throws, Boolean.FALSE gives Color.Unspecified, and anything else must be an
                // Integer.
                if (orDefault29 != null) {
                    if (Intrinsics.areEqual(orDefault29, Boolean.FALSE)) {
                        background = new Color(Color.Unspecified);
                    } else {
                        background = new Color(ColorUtils.fromArgb((Integer) orDefault29));
                    }
                } else {
                    background = null;
                }
                background.getClass();
                long backgroundValue = background.packedValue;
                Object orDefault30 = list5.get(12);
                MultiHolder multiHolderJ2 = PresetSpecs.SPEC_3;
                TextDecorationValue textFlow =
                        (Intrinsics.areEqual(orDefault30, falseFlag10)
                         || orDefault30 ==
                                    null)
                                ? null
                                : (TextDecorationValue)
                                          ((Function1)
                                                   multiHolderJ2.secondary)
                                                  .invoke(orDefault30);
                Object orDefault31 = list5.get(13);
                ShadowStyle shadowStyleD =
                        ShadowStyle.NONE;
                MultiHolder multiHolderO = PresetSpecs.SPEC_11;
                ShadowStyle shadowStyle = null;
                // Shadow in slot 13 is optional, like the decoration, locale list, geometric
                // transform and baseline shift before it.
                if (!Intrinsics.areEqual(orDefault31, falseFlag10) && orDefault31 != null) {
                    shadowStyle = (ShadowStyle) ((Function1) multiHolderO.secondary).invoke(orDefault31);
                }
                // The arguments follow slot order, with null passed in the sixth position where no
                // slot is read. The final int is a constant that does not depend on the saved
                // list.
                return new ColorRef(colorValue, j2,
                                    fontWeight2, fontStyle, fontSynthesis,
                                    null, str7, j3,
                                    baselineShift, geometricTransform,
                                    localeList,
                                    backgroundValue,
                                    textFlow, shadowStyle, 49184
                );
            case 11:
                obj.getClass();
                List list6 = (List) obj;
                // There are two required slots: a Boolean flag first, then an emoji support match
                // restored through br1.h.
                Object orDefault32 = list6.get(0);
                Boolean bool =
                        orDefault32 != null
                                ? (Boolean) orDefault32
                                : null;
                bool.getClass();
                boolean zBooleanValue = bool.booleanValue();
                Object orDefault33 = list6.get(1);
                MultiHolder multiHolderH2 = br1.h;
                EmojiSupportMatch dimensionSpec =
                        (Intrinsics.areEqual(orDefault33,
                                              Boolean.FALSE
                         )
                         || orDefault33 ==
                                    null)
                                ? null
                                : (EmojiSupportMatch)
                                          ((Function1)
                                                   multiHolderH2.secondary)
                                                  .invoke(orDefault33);
                dimensionSpec.getClass();
                // The constructor takes these in the reverse of slot order: the emoji match's int
                // value first, then the flag.
                return new PlatformParagraphStyle(dimensionSpec.value, zBooleanValue);
            case 12:
                obj.getClass();
                return new EmojiSupportMatch(((Integer) obj).intValue());
            case 13:
                obj.getClass();
                return new LineBreak(((Integer) obj).intValue());
            case 14:
                obj.getClass();
                List list7 = (List) obj;
                // There are two required slots: a linearity restored through br1.k, then a
                // Boolean. A null or Boolean.FALSE in slot 0 throws at getClass.
                Object orDefault34 = list7.get(0);
                MultiHolder multiHolderK2 = br1.k;
                TextMotionLinearity textAlignment2 =
                        (Intrinsics.areEqual(orDefault34,
                                              Boolean.FALSE
                         )
                         || orDefault34 ==
                                    null)
                                ? null
                                : (TextMotionLinearity)
                                          ((Function1)
                                                   multiHolderK2.secondary)
                                                  .invoke(orDefault34);
                textAlignment2.getClass();
                int i3 = textAlignment2.value;
                Object orDefault35 = list7.get(1);
                Boolean bool2 =
                        orDefault35 != null ? (Boolean) orDefault35 : null;
                bool2.getClass();
                // Only the linearity's int value is passed, followed by the unboxed flag.
                return new TextMotion(
                        i3, bool2.booleanValue());
            case 15:
                obj.getClass();
                return new TextMotionLinearity(((Integer) obj).intValue());
            // Case 16 returns the held value itself. A null obj throws NullPointerException when
            // value is read.
            case 16:
                return ((ValueHolder)
                                obj).value;
            case 17:
                // Returns whatever count() on the holder's counter yields, so each call reads it
                // afresh.
                return ((ValueHolder) obj).counter.count();
            // The unboxing result is discarded. It only makes a null input throw, and the same
            // Long object is returned.
            case 18:
                ((Long) obj).longValue();
                return (Long) obj;
            case 19:
                // The Integer becomes the initial position of a new ScrollState, so each call
                // creates a separate state.
                return new ScrollState(((Integer) obj).intValue());
            // The String's content is ignored. Any non-null String yields the same
            // EmptyModifier.INSTANCE.
            case 20:
                ((String) obj).getClass();
                return EmptyModifier.INSTANCE;
            case 21:
                Ref ref = (Ref) obj;
                ref.getClass();
                // A Ref holding null maps to "all". Any other value must be a String, or the cast
                // throws ClassCastException.
                String str8 = (String) ref.value;
                return str8 == null
                        ? "all"
                        : str8;
            // Cases 22 and 24 only check that obj is a non-null Long, then return Unit.
            case 22:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 23:
                // Returns a boxed Boolean that is true exactly when obj is null.
                return obj == null;
            case 24:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            // Cases 25 to 27 check the type and that obj is not null, and they always return Unit.
            case 25:
                ((UniffiHandle) obj).getClass();
                return Unit.INSTANCE;
            case 26:
                ((Placeholder) obj).getClass();
                return Unit.INSTANCE;
            case 27:
                ((Placeholder) obj).getClass();
                return Unit.INSTANCE;
            case 28:
                // The cast rejects other types but lets null through. Unit is returned either
                // way.
                Token token = (Token) obj;
                return Unit.INSTANCE;
            default:
                // Like case 28, this only casts: null passes, and a value that is not a Visitor
                // throws ClassCastException.
                Visitor visitor = (Visitor) obj;
                return Unit.INSTANCE;
        }
    }
}
