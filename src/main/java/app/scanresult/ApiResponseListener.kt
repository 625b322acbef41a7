package app.scanresult

/** The fragment's lookup answers go to ModelSearchListener (0 book, 1 food facts, else UPC). */
typealias ApiResponseListener = ModelSearchListener

/** ScanResultFragment, as the fragment's lookup files name it. */
typealias ResultFragment = ScanResultFragment

/** The fragment's searchupc card opens the product through ActionClickListener2. */
typealias SearchUpcClickListener = ActionClickListener2
