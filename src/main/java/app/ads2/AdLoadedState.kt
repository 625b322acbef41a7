package app.ads2

/** State a full-screen holder reports (getState()) once it holds a loaded ad. */
object AdLoadedState
