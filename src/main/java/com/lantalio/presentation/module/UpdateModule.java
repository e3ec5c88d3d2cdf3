/*
 * A class with no state; UpdateFactory and UpdateRepositoryFactory both receive it as their
 * module.
 */
package com.lantalio.presentation.module;

public final class UpdateModule {
}
