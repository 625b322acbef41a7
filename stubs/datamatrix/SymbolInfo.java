// Stand-in for ZXing's Data Matrix SymbolInfo (a symbol size and its codeword capacity) under the
// name R8 left; lookup hands on to ZXing's served SymbolInfo table.
package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public class SymbolInfo {
    /** Data codewords the symbol holds. */
    public final int dataCodewords;
    private final int blockData;

    /** The size, region and error figures are read by nothing here; the data split is kept. */
    public SymbolInfo(int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight, int dataRegions, int maxInterleavedBlocks, int maxInterleavedBlocksCorrection, boolean rectangular) {
        this.dataCodewords = dataCapacity;
        this.blockData = maxInterleavedBlocks;
    }

    /** Data codewords of one interleaved block (R8's name); every block holds the same here. */
    public int getDataCapacity(int block) {
        return blockData;
    }

    /** Number of interleaved blocks (R8's name). */
    public int getErrorCodewords() {
        return dataCodewords / blockData;
    }

    /** The smallest symbol of the given shape that holds dataCodewords; throws when none does. */
    public static SymbolInfo lookup(int dataCodewords, SymbolShapeHint shape) {
        com.google.zxing.datamatrix.encoder.SymbolInfo found = com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(dataCodewords, shape);
        int regions = (found.getSymbolDataWidth() / found.matrixWidth) * (found.getSymbolDataHeight() / found.matrixHeight);
        boolean rectangular = found.getSymbolWidth() != found.getSymbolHeight();
        if (found.getInterleavedBlockCount() * found.getDataLengthForInterleavedBlock(1) != found.getDataCapacity()) {
            // 144x144, the one size whose blocks differ in length.
            return new SquareSymbolInfo(found.getDataCapacity(), found.getErrorCodewords(), found.matrixWidth, found.matrixHeight, regions, -1, found.getErrorLengthForInterleavedBlock(1), rectangular);
        }
        return new SymbolInfo(found.getDataCapacity(), found.getErrorCodewords(), found.matrixWidth, found.matrixHeight, regions,
                found.getDataLengthForInterleavedBlock(1), found.getErrorLengthForInterleavedBlock(1), rectangular);
    }
}
