package com.galsalio.mma.manage.authorities.model

import com.galsalio.mma.manage.authorities.FirebaseAuthority

interface IAuthority {
    suspend fun authorize(firebaseAuthority: FirebaseAuthority)
}
