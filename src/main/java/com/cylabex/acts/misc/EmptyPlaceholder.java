/*
 * Package-private class with no fields, methods or behaviour.
 */
package com.cylabex.acts.misc;

class EmptyPlaceholder {

}
