package app.ads.util

/** A reason an ad request is refused (or ReadyToGoDenied when it may go ahead); toString is the message. */
abstract class AdException
