/*
 * Passes a fixed list of autofill hint strings to Items.autofillHint when the class is loaded, and
 * keeps only the result for "password" in Password. INSTANCE is the single shared object, and the
 * class holds no other state.
 */
package unnamed;

public final class AutofillHints {

    public static final AutofillHints INSTANCE = new AutofillHints();

    public static final HintType Password;

    static {
        Items.autofillHint("username");
        // The static block runs once at class initialization, so Password is set before outside
        // code can read it. Thirty-six hints are passed in the order shown, and every result
        // except the password one is not stored here.
        Password = Items.autofillHint("password");
        Items.autofillHint("emailAddress");
        Items.autofillHint("newUsername");
        Items.autofillHint("newPassword");
        Items.autofillHint("postalAddress");
        Items.autofillHint("postalCode");
        Items.autofillHint("creditCardNumber");
        Items.autofillHint("creditCardSecurityCode");
        Items.autofillHint("creditCardExpirationDate");
        Items.autofillHint("creditCardExpirationMonth");
        Items.autofillHint("creditCardExpirationYear");
        Items.autofillHint("creditCardExpirationDay");
        Items.autofillHint("addressCountry");
        Items.autofillHint("addressRegion");
        Items.autofillHint("addressLocality");
        Items.autofillHint("streetAddress");
        Items.autofillHint("extendedAddress");
        Items.autofillHint("extendedPostalCode");
        Items.autofillHint("personName");
        Items.autofillHint("personGivenName");
        Items.autofillHint("personFamilyName");
        Items.autofillHint("personMiddleName");
        Items.autofillHint("personMiddleInitial");
        Items.autofillHint("personNamePrefix");
        Items.autofillHint("personNameSuffix");
        Items.autofillHint("phoneNumber");
        Items.autofillHint("phoneNumberDevice");
        Items.autofillHint("phoneCountryCode");
        Items.autofillHint("phoneNational");
        Items.autofillHint("gender");
        Items.autofillHint("birthDateFull");
        Items.autofillHint("birthDateDay");
        Items.autofillHint("birthDateMonth");
        Items.autofillHint("birthDateYear");
        Items.autofillHint("smsOTPCode");
    }
}
