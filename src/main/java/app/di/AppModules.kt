/*
 * Declares the app's Koin dependency graph as two modules: one that builds each screen's
 * ViewModel, and one that wires the networking stack and the data services on top of it. Requests
 * to the main backend pass through an authenticated OkHttp client, then a Retrofit instance with
 * custom Gson adapters, then BackendApi. Photo uploads use a separate HTTP/1.1 client and Retrofit
 * instance that feed SlotUploadApi. FnfDataRepository receives both APIs, and the ViewModels and
 * BillingManager in turn resolve the repository or the API from this graph. Both modules set
 * createdAtStart to false, so each singleton is built lazily on its first get.
 */
@file:JvmName("AppModules")

package app.di

import com.lorvavio.android.vaib.album.AlbumLandingViewModel
import com.lorvavio.android.vaib.album.AlbumSetViewModel
import com.lorvavio.android.vaib.album.ViewSinglePictureViewModel
import com.lorvavio.android.vaib.create.AvatarClassViewModel
import com.lorvavio.android.vaib.create.UploadPhotosViewModel
import com.lorvavio.android.vaib.dialog.CreatePostOptionsViewModel
import com.lorvavio.android.vaib.feed.model.FeedFilteringType
import com.lorvavio.android.vaib.feed.model.VoteAction
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.SocialAccountType
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.onboarding.AwarenessViewModel
import com.lorvavio.android.vaib.referral.ReferFriendViewModel
import com.lorvavio.android.vaib.ui.collection.AvatarCollectionViewModel
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentViewModel
import com.lorvavio.android.vaib.ui.feed.SocialFeedStatus
import com.lorvavio.android.vaib.ui.login.LoginViewModel
import com.lorvavio.android.vaib.ui.login.NickNameViewModel
import com.lorvavio.android.vaib.ui.main.MainViewModel
import com.lorvavio.android.vaib.ui.options.OptionsViewModel
import com.lorvavio.android.vaib.ui.post.CreatePostViewModel
import com.lorvavio.android.vaib.ui.profile.EditProfileAvatarViewModel
import com.lorvavio.android.vaib.ui.profile.EditProfileViewModel
import com.lorvavio.android.vaib.ui.profile.ProfileFeedViewModel
import com.lorvavio.android.vaib.ui.splash.SplashViewModel
import com.lorvavio.android.vaib.utils.gson.InstantGsonAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.interceptor.FnfRequestHelper
import app.network.AuthHeaderInterceptor
import app.network.BackendApi
import app.network.BuilderConfigurator
import app.network.ForceLogoutAuthenticator
import app.network.SlotUploadApi
import app.network.RecaptchaManager
import app.repository.FnfDataRepository
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import org.koin.android.ext.koin.androidApplication
import app.settings.SslHelper
import java.time.Instant
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each viewModel definition is scoped to the requesting Android owner, so a screen keeps its
 * instance across configuration changes instead of getting a new one per lookup.
 */
val viewModelModule: Module = module(createdAtStart = false) {

    // The dependencies resolve the base BackendApi singleton and the single shared
    // FnfDataRepository instance.
    viewModel<MainViewModel> {
        MainViewModel(
            get<BackendApi>(),
            get<FnfDataRepository>(),
            get<FnfDataRepository>()
        )
    }
    viewModel<SplashViewModel> {
        // The untyped get() resolves whatever type SplashViewModel's constructor parameter
        // declares, so that type must have a definition here.
        SplashViewModel(get())
    }
    viewModel<UploadPhotosViewModel> {
        UploadPhotosViewModel()
    }
    viewModel<AwarenessViewModel> {
        AwarenessViewModel()
    }
    viewModel {
        LoginViewModel()
    }
    viewModel {
        NickNameViewModel()
    }
    viewModel {
        EditProfileViewModel()
    }
    viewModel {
        AlbumSetViewModel()
    }
    // The caller must supply an AvatarOrder through parametersOf when requesting this ViewModel.
    viewModel { (order: AvatarOrder) ->
        AlbumLandingViewModel(order)
    }
    viewModel {
        ReferFriendViewModel()
    }
    viewModel {
        OptionsViewModel()
    }
    // The parameters are destructured by position, so callers must pass parametersOf(status,
    // userId) in exactly this order.
    viewModel { (status: SocialFeedStatus, userId: String) ->
        SocialFeedFragmentViewModel(status, userId)
    }
    viewModel {
        CreatePostViewModel()
    }
    viewModel {
        ViewSinglePictureViewModel()
    }
    viewModel {
        ProfileFeedViewModel()
    }
    viewModel {
        EditProfileAvatarViewModel()
    }
    viewModel {
        AvatarClassViewModel()
    }
    viewModel {
        AvatarCollectionViewModel()
    }
    viewModel {
        CreatePostOptionsViewModel()
    }
}
val dataModule = module(createdAtStart = false) {

    // A factory builds a fresh authenticator on each get; the only lookup is inside the base
    // client singleton, so in practice it is created once.
    factory<Authenticator> {
        ForceLogoutAuthenticator()
    }
    single<OkHttpClient>(
        qualifier = named("base")
    ) {
        // OkHttp consults the authenticator when a response returns 401. AuthHeaderInterceptor is
        // added as an application interceptor, so it runs once per call rather than once per
        // network hop.
        OkHttpClient.Builder()
            .authenticator(get<Authenticator>())
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(AuthHeaderInterceptor())
            .apply {
                // Runs on the builder after the timeouts and the auth interceptor have been set.
                BuilderConfigurator.configure(this)
                // The network interceptor is added only when the helper returns one.
                FnfRequestHelper.networkInterceptor()?.let { addNetworkInterceptor(it) }
                // When the helper returns no factory pair, the client keeps the platform's default
                // TLS setup.
                SslHelper.getSslFactories(androidContext())?.let {
                    sslSocketFactory(it.first, it.second)
                }
            }
            .build()
    }
    // Every converter built from this Gson reads and writes Instant and these enums through the
    // registered adapters.
    single<Gson> {
        GsonBuilder()
            .registerTypeAdapter(Instant::class.java, InstantGsonAdapter())
            .registerTypeAdapter(FeedFilteringType::class.java, FeedFilteringType.typeAdapter())
            .registerTypeAdapter(VoteAction::class.java, VoteAction.gsonAdapter)
            .registerTypeAdapter(FnfOrder.Type::class.java, FnfOrder.Type.gsonAdapter)
            .registerTypeAdapter(SocialAccountType::class.java, SocialAccountType.gsonAdapter)
            .create()
    }
    single<Converter.Factory> {
        GsonConverterFactory.create(get<Gson>())
    }
    // Allows BackendApi methods to return NetworkResponse wrappers.
    single<CallAdapter.Factory> {
        NetworkResponseAdapterFactory()
    }
    single<Retrofit>(
        qualifier = named("base_retrofit")
    ) {
        // Both untyped get() calls resolve by the parameter type, Converter.Factory and
        // CallAdapter.Factory, which picks up the two singletons defined above.
        Retrofit.Builder()
            .baseUrl(backendUrl)
            .addConverterFactory(get())
            .addCallAdapterFactory(get())
            .client(get(qualifier = named("base")))
            .build()
    }
    // Upload client: HTTP/1.1 only, longer read and write timeouts
    single<Retrofit>(
        qualifier = named("upload_retrofit")
    ) {
        // The upload client has no authenticator or AuthHeaderInterceptor. Write allows 10
        // minutes, read 3 minutes and connect 1 minute, against 1 minute for each in the base
        // client.
        OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .also { builder ->
                FnfRequestHelper.networkInterceptor()?.let { builder.addNetworkInterceptor(it) }
                SslHelper.getSslFactories(androidContext())?.let {
                    builder.sslSocketFactory(it.first, it.second)
                }
            }
            .build()
            .let {
                // GsonConverterFactory.create() uses a default Gson, so the custom type adapters
                // do not apply to upload responses, and no NetworkResponse call adapter is added.
                Retrofit.Builder()
                    .baseUrl(backendUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(it)
                    .build()
            }
    }
    single<BackendApi> {
        get<Retrofit>(
            qualifier = named("base_retrofit")

        ).create(BackendApi::class.java)
    }
    // The qualifier is required, because FnfDataRepository requests the upload API by this name.
    single<SlotUploadApi>(
        qualifier = named("upload_photo_api")
    ) {
        get<Retrofit>(
            qualifier = named("upload_retrofit")

        ).create(SlotUploadApi::class.java)
    }
    // The first get() resolves by FnfDataRepository's parameter type, which gives the unqualified
    // BackendApi.
    single { FnfDataRepository(get(), get(named("upload_photo_api"))) }
    single { BillingManager(androidContext(), get()) }
    single { RecaptchaManager(androidApplication()) }
}

/** The backend's address; the system property `backend.url` points the app at another server. */
private val backendUrl: String
    get() = System.getProperty("backend.url") ?: "https://app.backend.example/"
