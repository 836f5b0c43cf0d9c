package com.galsalio.mma.manage.uniform_resource_locator.factory.model

import com.galsalio.mma.manage.authorities.FirebaseAuthority

interface IUniformResourceLocatorFactory {

    suspend fun create(firebaseAuthority: FirebaseAuthority?): String?
}
