/*
 * Declares a provider whose provide() returns whatever type the caller's assignment infers.
 */
package anda.travel.scope;

public interface TypedProvider {
    <T> T provide();
}
