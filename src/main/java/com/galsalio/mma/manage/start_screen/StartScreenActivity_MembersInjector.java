/*
 * Fills four fields of a StartScreenActivity from providers: an Encoder, a FirebaseAuthority, a
 * NavigationAuthority and a UniformResourceLocatorStorage. The constructor, or create, keeps one
 * provider per field. injectMembers then asks each provider for a value and hands it to the
 * matching static setter, which writes the field directly. Each static setter can also be called
 * on its own to set a single field with a value already in hand.
 */
package com.galsalio.mma.manage.start_screen;

import com.galsalio.mma.manage.authorities.FirebaseAuthority;
import com.galsalio.mma.manage.authorities.NavigationAuthority;
import com.galsalio.mma.manage.utils.Encoder;
import com.galsalio.mma.manage.utils.UniformResourceLocatorStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartScreenActivity_MembersInjector implements MembersInjector<StartScreenActivity> {
  private final Provider<Encoder> encoderProvider;

  private final Provider<FirebaseAuthority> firebaseAuthorityProvider;

  private final Provider<NavigationAuthority> navigationAuthorityProvider;

  private final Provider<UniformResourceLocatorStorage> uniformResourceLocatorStorageProvider;

  public StartScreenActivity_MembersInjector(Provider<Encoder> encoderProvider,
      Provider<FirebaseAuthority> firebaseAuthorityProvider,
      Provider<NavigationAuthority> navigationAuthorityProvider,
      Provider<UniformResourceLocatorStorage> uniformResourceLocatorStorageProvider) {
    this.encoderProvider = encoderProvider;
    this.firebaseAuthorityProvider = firebaseAuthorityProvider;
    this.navigationAuthorityProvider = navigationAuthorityProvider;
    this.uniformResourceLocatorStorageProvider = uniformResourceLocatorStorageProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface rather than the concrete class.
   */
  public static MembersInjector<StartScreenActivity> create(
      Provider<Encoder> encoderProvider, Provider<FirebaseAuthority> firebaseAuthorityProvider,
      Provider<NavigationAuthority> navigationAuthorityProvider,
      Provider<UniformResourceLocatorStorage> uniformResourceLocatorStorageProvider) {
    return new StartScreenActivity_MembersInjector(encoderProvider, firebaseAuthorityProvider, navigationAuthorityProvider, uniformResourceLocatorStorageProvider);
  }

  @Override
  public void injectMembers(StartScreenActivity instance) {
    injectEncoder(instance, encoderProvider.get());
    injectFirebaseAuthority(instance, firebaseAuthorityProvider.get());
    injectNavigationAuthority(instance, navigationAuthorityProvider.get());
    injectUniformResourceLocatorStorage(instance, uniformResourceLocatorStorageProvider.get());
  }

  /**
   * Assigns the field directly, so the field on StartScreenActivity must not be private. No null
   * check is made, and any earlier value is overwritten.
   */
  public static void injectEncoder(StartScreenActivity instance, Encoder encoder) {
    instance.encoder = encoder;
  }

  public static void injectFirebaseAuthority(StartScreenActivity instance,
      FirebaseAuthority firebaseAuthority) {
    instance.firebaseAuthority = firebaseAuthority;
  }

  public static void injectNavigationAuthority(StartScreenActivity instance,
      NavigationAuthority navigationAuthority) {
    instance.navigationAuthority = navigationAuthority;
  }

  public static void injectUniformResourceLocatorStorage(StartScreenActivity instance,
      UniformResourceLocatorStorage uniformResourceLocatorStorage) {
    instance.uniformResourceLocatorStorage = uniformResourceLocatorStorage;
  }
}
