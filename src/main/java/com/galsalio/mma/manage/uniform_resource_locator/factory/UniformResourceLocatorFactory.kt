package com.galsalio.mma.manage.uniform_resource_locator.factory

import com.galsalio.mma.manage.authorities.FirebaseAuthority
import com.galsalio.mma.manage.authorities.MainAuthority
import com.galsalio.mma.manage.uniform_resource_locator.factory.model.IUniformResourceLocatorFactory
import io.github.talrolor.bundle.ObfustringThis
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@ObfustringThis
class UniformResourceLocatorFactory @Inject constructor(
    private val combinedFactory: CombinedUniformResourceLocatorFactory,
    private val mainAuthority: MainAuthority
) : IUniformResourceLocatorFactory {

    suspend fun collectDataAndCreate(
        coroutineScope: CoroutineScope,
        firebaseAuthority: FirebaseAuthority
    ): String {
        mainAuthority.collect(coroutineScope, firebaseAuthority)
        return create(firebaseAuthority)
    }

    override suspend fun create(firebaseAuthority: FirebaseAuthority?): String =
        combinedFactory.create(firebaseAuthority)
}
