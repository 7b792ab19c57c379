/*
 * Declares a memberless interface with one type parameter, so implementing it adds only a type
 * usable in declarations and `is` checks.
 */
package app.marker

interface GenericMarker<T>
