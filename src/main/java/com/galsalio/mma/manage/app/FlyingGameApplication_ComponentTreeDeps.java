/*
 * Empty final class with no members, fields or behavior of its own.
 */
package com.galsalio.mma.manage.app;

public final class FlyingGameApplication_ComponentTreeDeps {
}
