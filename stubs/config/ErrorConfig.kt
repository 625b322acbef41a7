// Stand-in for DivKit's error configuration (served nowhere here), as LambdaDispatcher's kind 12 hands it on.
package config

class ErrorConfig
