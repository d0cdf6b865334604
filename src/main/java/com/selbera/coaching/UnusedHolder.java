/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.selbera.coaching;

class UnusedHolder {
}
