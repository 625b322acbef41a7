/*
 * Empty abstract class in app.chain; it declares no fields, constructors or methods.
 */
package app.chain;

public abstract class ChainHandlerBase
{}
