/*
 * Builds the scene nodes for a parking view from one material loader and one scene configuration
 * handle: the vehicle model, a drive-status image, a maneuver image, obstacle or key-out-of-range
 * warnings, a tiled grid, a trajectory line, a marker and bare nodes. Sizes, image ids and colors
 * come from the configuration on each call, and positions come from NodeOffsets. Image nodes are
 * made by NodeFactory. Warning images are grouped under one parent node, in slots above, beside
 * and below the image center. The builders change no fields, and several return null when there is
 * nothing to draw.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingImageNodes {
   /**
    * Gives the engine for bare nodes and the materials for image nodes, and is passed to every
    * NodeFactory call.
    */
   public final MaterialLoader materialLoader;
   /**
    * Source of every size, image id, color and viewport used here; it is read on each build, so a
    * changed value shows in the next node built.
    */
   public final ServiceHandle sceneConfig;

   public ParkingImageNodes(MaterialLoader materialLoader, ServiceHandle sceneConfig) {
      // Both dependencies are required; a null argument fails here, not at the first build.
      Intrinsics.checkNotNullParameter(materialLoader, "materialLoader");
      Intrinsics.checkNotNullParameter(sceneConfig, "sceneConfig");
      this.materialLoader = materialLoader;
      this.sceneConfig = sceneConfig;
   }

   public final SceneNode createVehicleNode() {
      // Sizes the vehicle to the whole grid: the cell's x and y are multiplied by the column and
      // row counts and its z is kept, e.g. a 3x2 grid of 1.0 by 0.5 cells gives 3.0 by 1.0.
      Vector3 carSize = Vector3.copy$default(this.sceneConfig.getCellSize(), (float)this.sceneConfig.getGridSize().x * this.sceneConfig.getCellSize().getX(), this.sceneConfig.getCellSize().getY() * (float)this.sceneConfig.getGridSize().y, 0.0F, 4, null);
      return NodeFactory.createVehicleNode(this.materialLoader, this.sceneConfig.getVehicleModelId(), carSize, NodeOffsets.INSTANCE.getVehicleScale());
   }

   public final SceneNode createDriveStatusNode(ParkingState driveMovementStatus) {
      Intrinsics.checkNotNullParameter(driveMovementStatus, "driveMovementStatus");
      int imageID;
      // PARKING and UNDOING have their own images; every other status falls to the default image,
      // so a new status still renders without a change here.
      switch (driveMovementStatus) {
         case PARKING:
            imageID = this.sceneConfig.getParkingImageId();
            break;
         case UNDOING:
            imageID = this.sceneConfig.getUndoingImageId();
            break;
         default:
            imageID = this.sceneConfig.getDefaultImageId();
            break;
      }

      return NodeFactory.createImageNode$default(this.materialLoader, imageID, this.sceneConfig.getDriveStatusSize(), NodeOffsets.INSTANCE.getImageCenter(), null, 16, null);
   }

   public final SceneNode createScenarioNode(Maneuver scenarioOption) {
      Intrinsics.checkNotNullParameter(scenarioOption, "scenarioOption");
      final AlertText imageOption;
      // Each maneuver picks an image id and a rotation; INIT yields null from the method, and a
      // value not listed throws.
      switch (scenarioOption) {
         case BACKWARDS:
         case BACKWARDS_LEFT_PERPENDICULAR:
         case BACKWARDS_RIGHT_PERPENDICULAR:
            // Backward maneuvers reuse the perpendicular image turned 180 degrees about z; copy
            // keeps the default rotation's x and y.
            imageOption = new AlertText(this.sceneConfig.getPerpendicularImageId(), Vector3.copy$default(NodeRotations.INSTANCE.getDefault(), 0.0F, 0.0F, 180.0F, 3, null));
            break;
         case FORWARDS:
         case FORWARDS_LEFT_PERPENDICULAR:
         case FORWARDS_RIGHT_PERPENDICULAR:
         case TPA:
            imageOption = new AlertText(this.sceneConfig.getPerpendicularImageId(), NodeRotations.INSTANCE.getDefault());
            break;
         case INIT:
            // INIT has neither an image nor a rotation, which makes the method return null below.
            imageOption = new AlertText(null, null);
            break;
         case LEFT_PARALLEL:
            imageOption = new AlertText(this.sceneConfig.getParallelImageId(), NodeRotations.INSTANCE.getDefault());
            break;
         case RIGHT_PARALLEL:
            // Right parallel is the left parallel image turned 180 degrees about z.
            imageOption = new AlertText(this.sceneConfig.getParallelImageId(), Vector3.copy$default(NodeRotations.INSTANCE.getDefault(), 0.0F, 0.0F, 180.0F, 3, null));
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      AlertText $dstr$imageID$imageRotation = imageOption;
      Integer imageID = (Integer)$dstr$imageID$imageRotation.component1();
      Vector3 imageRotation = (Vector3)$dstr$imageID$imageRotation.component2();
      // Every branch sets both parts or neither, so this test only separates INIT from the rest.
      if (imageID != null && imageRotation != null) {
         Vector3 imageCenter = NodeOffsets.INSTANCE.getImageCenter();
         MaterialLoader loader = this.materialLoader;
         Vector3 carSize = this.sceneConfig.getCarSize();
         // Scenario images use the configured car size, not the grid-derived size of the vehicle
         // node.
         return NodeFactory.createScenarioNode(loader, imageID, carSize, imageCenter, imageRotation);
      } else {
         return null;
      }
   }

   /**
    * Picks which slots the warning fills: obstacle positions choose top, bottom or both for the
    * front and back obstacle images, a key out of range fills top, side and bottom, and any other
    * interruption gives null.
    */
   public final SceneNode createVehicleErrorNode(Interruptions.Interruption vehicleStatusError) {
      Intrinsics.checkNotNullParameter(vehicleStatusError, "vehicleStatusError");
      SceneNode errorNode;
      if (vehicleStatusError instanceof Interruptions.Interruption.ObstacleDetected) {
         switch (((Interruptions.Interruption.ObstacleDetected)vehicleStatusError).getObstaclePosition()) {
            case IN_FRONT_OF_THE_CAR:
               // Mask 14 defaults side, bottom and rotation, so only the front obstacle image is
               // drawn, in the top slot.
               errorNode = this.createObstacleOrKeyNode$default(this, this.sceneConfig.getFrontObstacleImageId(), null, null, false, 14, null);
               break;
            case BEHIND_THE_CAR:
               // Mask 11 defaults top, side and rotation, leaving only the back obstacle image in
               // the bottom slot.
               errorNode = this.createObstacleOrKeyNode$default(this, null, null, this.sceneConfig.getBackObstacleImageId(), false, 11, null);
               break;
            case IN_FRONT_OF_THE_CAR_AND_BEHIND:
            // An unknown position is drawn like obstacles on both sides: front image on top, back
            // image below.
            case NOT_PROVIDED:
               errorNode = this.createObstacleOrKeyNode$default(this, this.sceneConfig.getFrontObstacleImageId(), null, this.sceneConfig.getBackObstacleImageId(), false, 10, null);
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      } else if (vehicleStatusError instanceof Interruptions.Interruption.KeyOutOfRange) {
         // Any key image id may be null; a null top or side just leaves that slot empty.
         Integer topId = this.sceneConfig.getKeyTopImageId();
         Integer sideId = this.sceneConfig.getKeySideImageId();
         Integer bottomId = this.sceneConfig.getKeyBottomImageId();
         // Without a bottom image the top image is reused, rotated
         errorNode = this.createObstacleOrKeyNode(topId, sideId, bottomId != null ? bottomId : this.sceneConfig.getKeyTopImageId(), this.sceneConfig.getKeyBottomImageId() == null);
      } else {
         errorNode = null;
      }

      return errorNode;
   }

   /**
    * Applies defaults by bit: 1 clears top, 2 clears side, 4 clears bottom, 8 turns rotation off,
    * and the last argument is ignored; e.g. mask 10 keeps top and bottom as passed.
    */
   public static SceneNode createObstacleOrKeyNode$default(ParkingImageNodes nodes, Integer topImageId, Integer sideImageId, Integer bottomImageId, boolean rotatedBottomImage, int mask, Object unused) {
      if ((mask & 1) != 0) {
         topImageId = null;
      }

      if ((mask & 2) != 0) {
         sideImageId = null;
      }

      if ((mask & 4) != 0) {
         bottomImageId = null;
      }

      if ((mask & 8) != 0) {
         rotatedBottomImage = false;
      }

      return nodes.createObstacleOrKeyNode(topImageId, sideImageId, bottomImageId, rotatedBottomImage);
   }

   public final SceneNode createObstacleOrKeyNode(Integer topImageId, Integer sideImageId, Integer bottomImageId, boolean rotatedBottomImage) {
      // With no image at all, a warning is logged and null is returned instead of an empty parent
      // node.
      if (topImageId == null && sideImageId == null && bottomImageId == null) {
         RemoteParkAssistLog.INSTANCE.logWarn(this, () -> createVehicleErrorNode$lambda$0());
         return null;
      } else {
         SceneNode composite = new SceneNode(this.materialLoader.getEngine(), 0, 2, null);
         // Slot spacing comes from the viewport: a quarter of its height plus half an obstacle's
         // height, e.g. height 800 and obstacle height 100 give 200 and 250, so top sits 250 above
         // center and bottom 250 below.
         float heightFromTop = (float)this.sceneConfig.getViewport().getHeight() / (float)4;
         float offset = heightFromTop + this.sceneConfig.getObstacleSize().getY() / (float)2;
         Vector3 center = NodeOffsets.INSTANCE.getImageCenter();
         Vector3 offsetCenter;
         if (topImageId != null) {
            int topId = topImageId.intValue();
            offsetCenter = Vector3.copy$default(center, 0.0F, center.getY() + offset, 0.0F, 5, null);
            composite.addChild(NodeFactory.createImageNode$default(this.materialLoader, topId, this.sceneConfig.getObstacleSize(), offsetCenter, null, 16, null));
         }

         if (sideImageId != null) {
            int sideId = sideImageId.intValue();
            MaterialLoader loader = this.materialLoader;
            Vector3 obstacleSize = this.sceneConfig.getObstacleSize();
            // The side image keeps the obstacle width but is twice heightFromTop tall, half the
            // viewport height, centred on the image center.
            composite.addChild(NodeFactory.createImageNode$default(loader, sideId, new Vector3(obstacleSize.getX(), heightFromTop * (float)2, 0.0F, 4, null), center, null, 16, null));
         }

         if (bottomImageId != null) {
            int bottomId = bottomImageId.intValue();
            offsetCenter = Vector3.copy$default(center, 0.0F, center.getY() - offset, 0.0F, 5, null);
            SceneNode bottomImageNode = NodeFactory.createImageNode$default(this.materialLoader, bottomId, this.sceneConfig.getObstacleSize(), offsetCenter, null, 16, null);
            // Turns the bottom image 180 degrees about z; the key case asks for this when the top
            // image stands in for a missing bottom one.
            if (rotatedBottomImage) {
               bottomImageNode.setRotation(Vector3.copy$default(NodeRotations.INSTANCE.getDefault(), 0.0F, 0.0F, 180.0F, 3, null));
            }

            composite.addChild(bottomImageNode);
         }

         return composite.getChildren().isEmpty() ^ true ? composite : null;
      }
   }

   public final SceneNode createPlaceholderNode() {
      // An empty node moved to the label offset; it has no image or children.
      SceneNode placeholderNode = new SceneNode(this.materialLoader.getEngine(), 0, 2, null);
      placeholderNode.setPosition(NodeOffsets.INSTANCE.getLabelOffset());
      return placeholderNode;
   }

   /**
    * This builder and the two below create the same bare node, with no position, image or
    * children.
    */
   public final SceneNode createBlankNode() {
      return new SceneNode(this.materialLoader.getEngine(), 0, 2, null);
   }

   public final SceneNode createEmptyImageNode() {
      return new SceneNode(this.materialLoader.getEngine(), 0, 2, null);
   }

   public final SceneNode createNoImageNode() {
      return new SceneNode(this.materialLoader.getEngine(), 0, 2, null);
   }

   /**
    * Lays out gridSize.x columns by gridSize.y rows of the given image, centered on the image
    * center; nodes are added column by column, so a tile's index is column * rows + row, and a
    * zero or negative dimension gives an empty list.
    */
   public final List createGridNodes(int gridImage) {
      List gridNodes = (List)(new ArrayList());
      Vector3 tileSize = this.sceneConfig.getCellSize();
      Point gridSize = this.sceneConfig.getGridSize();
      Vector3 center = NodeOffsets.INSTANCE.getImageCenter();
      PointF gridCenter = new PointF(gridSize);
      // Start is the first tile's centre, half a tile in from the grid's edge, e.g. 4 columns of
      // width 1 around x 0 start at -1.5, then -0.5, 0.5, 1.5.
      float xStart = center.getX() + tileSize.getX() / (float)2 - gridCenter.x / (float)2 * tileSize.getX();
      float yStart = center.getY() + tileSize.getY() / (float)2 - gridCenter.y / (float)2 * tileSize.getY();
      int m = gridSize.x;

      for(int j = 0; j < m; ++j) {
         float x = xStart + (float)j * tileSize.getX();
         int rows = gridSize.y;

         for(int row = 0; row < rows; ++row) {
            // Copy keeps the center's z; only x and y change from tile to tile.
            Vector3 nodeOffset = Vector3.copy$default(center, x, yStart + (float)row * tileSize.getY(), 0.0F, 4, null);
            SceneNode gridNode = NodeFactory.createImageNode$default(this.materialLoader, gridImage, tileSize, nodeOffset, null, 16, null);
            gridNodes.add(gridNode);
         }
      }

      return gridNodes;
   }

   public final TrajectoryNode createLabelNode() {
      // The line spans the whole grid, cell width times column count, and its material takes the
      // configured trajectory color.
      TrajectoryNode labelNode = new TrajectoryNode(this.materialLoader.getEngine(), MaterialLoader.createMaterial$default(this.materialLoader, this.sceneConfig.getTrajectoryColor(), 0.0F, 0.0F, 0.0F, 14, null), null, this.sceneConfig.getCellWidth() * (float)this.sceneConfig.getGridSize().x, 4, null);
      labelNode.setPosition(NodeOffsets.INSTANCE.getTrajectoryOffset());
      return labelNode;
   }

   public final SceneNode createMarkerNode() {
      SceneNode markerNode = NodeFactory.createImageNode$default(this.materialLoader, this.sceneConfig.getMarkerImageId(), this.sceneConfig.getMarkerSize(), NodeOffsets.INSTANCE.getMarkerPosition(), null, 16, null);
      return markerNode;
   }

   /**
    * Supplies the warning text logged when createObstacleOrKeyNode gets no image id at all.
    */
   public static final String createVehicleErrorNode$lambda$0() {
      return "createInterruptionImageNodeAroundTheVehicle() Cannot create obstacle or key out of range image node: all images are null!";
   }
}
