/*
 * Qualifier that separates injected bindings sharing one type; it has no members.
 */
package com.calnelin.di.scopes;

import java.lang.annotation.Documented;

import javax.inject.Qualifier;

@Qualifier
@Documented
public @interface CalneLinQualifier {
}
