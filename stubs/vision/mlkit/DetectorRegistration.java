// Stand-in for ML Kit's MultiFlavorDetectorCreator.Registration (the type its component asks the container for).
package vision.mlkit;

public class DetectorRegistration {
}
