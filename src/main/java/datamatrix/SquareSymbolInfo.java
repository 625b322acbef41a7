/*
 * SymbolInfo variant with fixed answers: 10 error codewords, and a data capacity of 156 when the
 * error codeword count is 8 or less, otherwise 155. The constructor passes all layout values
 * straight to SymbolInfo.
 */
package datamatrix;

public final class SquareSymbolInfo extends SymbolInfo {

    @Override
    public final int getDataCapacity(int errorCodewordCount) {
        return errorCodewordCount <= 8 ? 156 : 155;
    }

    @Override
    public final int getErrorCodewords() {
        return 10;
    }

    public SquareSymbolInfo(int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight, int dataRegions, int maxInterleavedBlocks, int maxInterleavedBlocksCorrection, boolean rectangular) {
        super(dataCapacity, errorCodewords, matrixWidth, matrixHeight, dataRegions, maxInterleavedBlocks, maxInterleavedBlocksCorrection, rectangular);
    }
}
