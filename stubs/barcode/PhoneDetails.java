// Stand-in name for an ML Kit barcode internal (not served) that one typed value in ui/result takes
// in a constructor it never completes; no code makes one.
package barcode;

public final class PhoneDetails {
    private PhoneDetails() {
    }
}
