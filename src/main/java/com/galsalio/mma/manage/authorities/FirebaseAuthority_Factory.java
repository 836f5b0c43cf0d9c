/*
 * Supplies FirebaseAuthority instances. At get() time it pulls a UniformResourceLocatorFactory and
 * an Encoder from the injected providers and passes them to the constructor through newInstance.
 * The static newInstance also lets a caller that already holds both dependencies build one without
 * providers.
 */
package com.galsalio.mma.manage.authorities;

import com.galsalio.mma.manage.uniform_resource_locator.factory.UniformResourceLocatorFactory;
import com.galsalio.mma.manage.utils.Encoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAuthority_Factory implements Factory<FirebaseAuthority> {
  private final Provider<UniformResourceLocatorFactory> uniformResourceLocatorFactoryProvider;

  private final Provider<Encoder> encoderProvider;

  public FirebaseAuthority_Factory(
      Provider<UniformResourceLocatorFactory> uniformResourceLocatorFactoryProvider,
      Provider<Encoder> encoderProvider) {
    this.uniformResourceLocatorFactoryProvider = uniformResourceLocatorFactoryProvider;
    this.encoderProvider = encoderProvider;
  }

  @Override
  public FirebaseAuthority get() {
    // Argument order matches the FirebaseAuthority constructor: the locator factory comes first
    // and the encoder second.
    return newInstance(uniformResourceLocatorFactoryProvider.get(), encoderProvider.get());
  }

  public static FirebaseAuthority_Factory create(
      Provider<UniformResourceLocatorFactory> uniformResourceLocatorFactoryProvider,
      Provider<Encoder> encoderProvider) {
    return new FirebaseAuthority_Factory(uniformResourceLocatorFactoryProvider, encoderProvider);
  }

  public static FirebaseAuthority newInstance(
      UniformResourceLocatorFactory uniformResourceLocatorFactory, Encoder encoder) {
    return new FirebaseAuthority(uniformResourceLocatorFactory, encoder);
  }
}
