/*
 * Turns keyboard and touch input into game actions by reading the GameWorld state and forwarding
 * to the fox, hammer and wall objects taken from that world. Touch coordinates are first divided
 * by the scale factors into game units, then tested against a menu play button or three horizontal
 * screen bands for jump, smash and stop. A ready world starts on any key or tap, and a finished
 * world restarts on the next one.
 */
package com.nv3.wtf.GameHelpers;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.nv3.wtf.GameObjects.FoxRun;
import com.nv3.wtf.GameObjects.FoxStop;
import com.nv3.wtf.GameObjects.Hammer;
import com.nv3.wtf.GameObjects.ScrollHandlerDropWall;
import com.nv3.wtf.GameWorld.GameWorld;
import com.nv3.wtf.ui.FoxButton;
import com.nv3.wtf.ui.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class InputHandlers implements InputProcessor {

	  private GameWorld myWorld;
	    private FoxRun myFoxRun;
	    private FoxStop myFoxStop;
	    private Hammer myHammer;
	    private ScrollHandlerDropWall myWallDrop;
	    private float scaleFactorX;
	    private float scaleFactorY;

	    private List<SimpleButton> menuButtons;
	    private SimpleButton playButton;
	    private FoxButton foxJump, foxSmash, foxStop;

	    /**
	     * The world's objects are fetched once here, so later input always acts on these same
	     * instances.
	     */
	    public InputHandlers(GameWorld myWorld, float scaleFactorX, float scaleFactorY) {
	        this.myWorld = myWorld;
	        myFoxRun = myWorld.getFoxRun();
	        myFoxStop = myWorld.getFoxStop();
	        myHammer = myWorld.getHammer();
	        myWallDrop = myWorld.getScrollerDropWall();
	        int thirdPointY = myWorld.getThirdPointY();

	        this.scaleFactorX = scaleFactorX;
	        this.scaleFactorY = scaleFactorY;

	        menuButtons = new ArrayList<SimpleButton>();
	        // Centres the button on x 102, half of the 204-unit width: 102 - 29 / 2 gives x 88
	        // with integer division.
	        playButton = new SimpleButton(102 - (AssetLoader.playButtonUp
	                .getRegionWidth() / 2), thirdPointY + 20,
	                29, 11, AssetLoader.playButtonUp,
	                AssetLoader.playButtonDown);
	        menuButtons.add(playButton);

	        // The bands stack down the screen. With thirdPointY 60, jump starts at y 0, smash at 65
	        // and stop at 120, so y 60 to 65 triggers nothing.
	        foxJump = new FoxButton(0, 0, 204 , thirdPointY);
	        foxSmash  = new FoxButton(0, thirdPointY + 5, 204, thirdPointY - 5);
	        foxStop =  new FoxButton(0, (thirdPointY*2), 204, thirdPointY);

	    }

	    @Override
	    public boolean keyDown(int keycode) {
	    	 // Checked first, so the key that starts the game also performs its own action below.
	    	 if (myWorld.isReady()) {
	                myWorld.start();
	            }

	            if (keycode == Keys.LEFT) {
	                myFoxRun.onClick();
	            }
	            
	            // Stopping the wall needs a living FoxStop, both here and in touchDown.
	            if (keycode == Keys.RIGHT && myFoxStop.isAlive) {
	                myWallDrop.stop();
	            }

	            if (keycode == Keys.DOWN) {
	                myHammer.onClick();
	            }

	            if (myWorld.isGameOver() || myWorld.isHighScore()) {
	                myWorld.restart();
	            }
	            // Always consumes the key event, whatever the key.
	            return true;
	    }

	    @Override
	    public boolean keyUp(int keycode) {
	        return false;
	    }

	    @Override
	    public boolean keyTyped(char character) {
	        return false;
	    }

	    @Override
	    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
	    	  // Converts screen pixels to game units, so with a scale factor of 2 a touch at x 300
	    	  // becomes x 150.
	    	  screenX = scaleX(screenX);
		      screenY = scaleY(screenY);

		      // On the menu a press only marks the play button as pressed; the state change
		      // happens on release in touchUp.
		      if (myWorld.isMenu()) {
		            playButton.isTouchDown(screenX, screenY);
		        }

		        else if (myWorld.isReady()) {
		            myWorld.start();
		        }

		      // Each band is tested on its own, so a touch inside one band fires only that band's
		      // action.
		      if (myWorld.isRunning()) {
			        if (foxJump.isTouchDown(screenX, screenY)) {
			            myFoxRun.onClick();
			        }
			        if (foxSmash.isTouchDown(screenX, screenY)) {
			            myHammer.onClick();
			        }
			        if (foxStop.isTouchDown(screenX, screenY) && myFoxStop.isAlive) {
			            myWallDrop.stop();
			        }
			    }
		      
		      if (myWorld.isReady()) {
	                myWorld.start();
	            }

	            if (myWorld.isGameOver() || myWorld.isHighScore()) {
	                myWorld.restart();
	            }
		      
		      return true;
	    }

	    @Override
	    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
	        screenX = scaleX(screenX);
	        screenY = scaleY(screenY);

	        if (myWorld.isMenu()) {
	            // Returns true only when the release lands on the play button, which moves the
	            // world to ready.
	            if (playButton.isTouchUp(screenX, screenY)) {
	                myWorld.ready();
	                return true;
	            }
	        }

	        return false;
	    }

	    @Override
	    public boolean touchDragged(int screenX, int screenY, int pointer) {
	        return false;
	    }

	    @Override
	    public boolean mouseMoved(int screenX, int screenY) {
	        return false;
	    }

	    @Override
	    public boolean scrolled(int amount) {
	        return false;
	    }

	   

		/**
		 * The cast truncates, so 301 / 2 gives 150.
		 */
		private int scaleX(int screenX) {
	        return (int) (screenX / scaleFactorX);
	    }

	    private int scaleY(int screenY) {
	        return (int) (screenY / scaleFactorY);
	    }

	    // Buttons shown on the menu screen
	    public List<SimpleButton> getMenuButtons() {
	        return menuButtons;
	    }

}
