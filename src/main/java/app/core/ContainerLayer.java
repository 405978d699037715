package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

/**
 * Drawing, bounds and key-path lookup all go to an inner LayerGroup built from the layer model's
 * shapes.
 */
public class ContainerLayer extends BaseLayer {
  private final LayerGroup container;

  public ContainerLayer(LottieAnimationHost ctx, LayerModel layerModel) {
    super(ctx, layerModel);
    LayerInfo containerInfo = new LayerInfo("__container", layerModel.getShapes(), false);
    container = new LayerGroup(ctx, this, containerInfo);
    container.setContents(Collections.emptyList(), Collections.emptyList());
  }

  @Override public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    container.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // The group's bounds are computed with this layer's transform rather than parentMatrix.
    container.getBounds(outBounds, transform, applyParents);
  }

  @Override
  public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // parentMatrix and parentAlpha are passed through unchanged.
    container.draw(canvas, parentMatrix, parentAlpha);
  }
}
