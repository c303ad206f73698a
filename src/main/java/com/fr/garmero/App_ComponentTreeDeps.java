/*
 * Declares an empty final class in the root package with no members.
 */
package com.fr.garmero;

public final class App_ComponentTreeDeps {
}
