package unnamed;

import androidx.lifecycle.ViewModel;

/** The profile view model of the main screen: the profiles' store, the DCP client and its own scope. */
public final class Owner extends ViewModel {
    public final ProfileRepository profileRepository;
    public final DcpHttpClient httpClient;
    public final AppScope scope;

    public Owner(ProfileRepository profileRepository, DcpHttpClient httpClient, AppScope scope) {
        this.profileRepository = profileRepository;
        this.httpClient = httpClient;
        this.scope = scope;
    }
}
