/*
 * Robolectric tests of AuthModule with accounts signed in and out through MapSignIn. They check
 * that the marketplace and country come from the account's attributes and that the access token
 * reaches the success callback. With no account, the token request gets only the failure callback
 * and the marketplace promise is rejected.
 */
package com.amazon.audiohome.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.amazon.audiohome.ReactTestApplication;
import com.amazon.audiohome.Results;
import com.amazon.identity.auth.device.api.TokenKeys;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.MapSignIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class AuthModuleTest {
    private final ReactTestApplication app = (ReactTestApplication) RuntimeEnvironment.getApplication();
    /**
     * Built on the React context of the same application whose package name keys the token below.
     */
    private final AuthModule module = new AuthModule(app.reactContext());

    @After
    public void signOut() {
        // Signing out after each test keeps one test's account from reaching the next.
        MapSignIn.signOut();
    }

    @Test
    public void marketplaceAndCountryComeFromTheSignedInAccount() throws Exception {
        // Arguments are the account id, its tokens (none here) and its attributes; the PFM and COR
        // attributes are the values read back below.
        MapSignIn.signIn("amzn1.account.A", Collections.emptyMap(), Map.of("PFM", "ATVPDKIKX0DER", "COR", "US"));
        Results marketplace = new Results();
        module.getMarketplaceId(marketplace.promise());
        assertEquals("ATVPDKIKX0DER", marketplace.value());
        Results country = new Results();
        module.getCountryOfResidence(country.promise());
        assertEquals("US", country.value());
    }

    @Test
    public void theTokenGivenToTheAccountReachesTheSuccessCallbackAndNoneOtherwise() throws Exception {
        // The token is stored under the access token key for this application's package.
        MapSignIn.signIn("amzn1.account.A",
                Map.of(TokenKeys.getAccessTokenKeyForPackage(app.getPackageName()), "Atza|T"), Collections.emptyMap());
        Results token = new Results();
        // The trailing promise belongs to a separate Results that is never checked.
        module.getAuthToken(60000, false, token.callback(), token.failure(), new Results().promise());
        assertEquals("Atza|T", token.value());

        MapSignIn.signOut();
        Results none = new Results();
        module.getAuthToken(60000, false, none.callback(), none.failure(), new Results().promise());
        // error() throws after 5 seconds unless the failure callback ran, and the next line proves
        // the success callback did not.
        none.error();
        assertFalse(none.resolved.isDone());
    }

    @Test
    public void noSignedInAccountRejectsTheMarketplace() throws Exception {
        Results marketplace = new Results();
        module.getMarketplaceId(marketplace.promise());
        // This passes only if the promise was rejected; a resolve would leave error() to time out
        // and throw.
        marketplace.error();
        assertFalse(marketplace.resolved.isDone());
    }
}
