/*
 * Base visitor for view blocks. Each method checks its argument with Intrinsics.checkParam and
 * otherwise does nothing, except that the image, gallery, separator and container visits forward
 * to visitTextBlock. A subclass that overrides only visitTextBlock therefore receives all five
 * block kinds. Overriding a specific visit method stops that forwarding for that kind.
 */
package app.ads.util;

import android.view.View;

import app.chain.Intrinsics;
import widgets.ContainerBlock;
import widgets.GalleryBlock;
import widgets.ImageBlock;
import widgets.SeparatorBlock;
import widgets.TextBlock;

public abstract class ViewVisitor {
    public void prepareView(View view) {
        Intrinsics.checkParam(view, "view");
    }

    public void visitTextBlock(TextBlock textBlock) {
        // Every check in this class uses the label "view", whatever the parameter is called.
        Intrinsics.checkParam(textBlock, "view");
    }

    public void visitImageBlock(ImageBlock imageBlock) {
        Intrinsics.checkParam(imageBlock, "view");
        visitTextBlock(imageBlock);
    }

    public void visitGalleryBlock(GalleryBlock galleryBlock) {
        Intrinsics.checkParam(galleryBlock, "view");
        visitTextBlock(galleryBlock);
    }

    public void visitSeparatorBlock(SeparatorBlock separatorBlock) {
        Intrinsics.checkParam(separatorBlock, "view");
        visitTextBlock(separatorBlock);
    }

    public void visitContainerBlock(ContainerBlock containerBlock) {
        Intrinsics.checkParam(containerBlock, "view");
        visitTextBlock(containerBlock);
    }
}
