package com.calnelin.di.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Custom scope for dependencies tied to the application.
 *
 * Scoped dependencies work like Singletons while their respective components are alive.
 * (i.e. they realistically only hand out the same instance until the component
 * they belong to dies)
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
