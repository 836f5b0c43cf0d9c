package com.galsalio.mma.manage.di

import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CompatModule {
    @Provides
    @Singleton
    fun provideUniformResourceLocatorClass(): UniformResourceLocatorData = UniformResourceLocatorData()
}
