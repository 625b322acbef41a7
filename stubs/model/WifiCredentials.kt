// Stand-in for ML Kit's Wi-Fi value under the name R8 left: here the scanned Wi-Fi code is ZXing's
// WifiParsedResult (the result screen's Connect row parses it), so the name stands for that class.
package model

typealias WifiCredentials = com.google.zxing.client.result.WifiParsedResult
