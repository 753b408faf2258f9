// Stand-in for libGDX (old API): the root of the scene graph, sized in stage units; it maps screen
// pixels (origin top-left) to stage units (origin bottom-left) and hands touches to its actors.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Stage implements InputProcessor {
	public final float width;
	public final float height;
	private final Group root = new Group("root");
	private final SpriteBatch batch = new SpriteBatch();
	private final Vector2 point = new Vector2();

	/**
	 * stretch is ignored and the size stays fixed, while libGDX without stretch keeps the screen's
	 * aspect ratio.
	 */
	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	public void toStageCoordinates(int x, int y, Vector2 out) {
		out.x = x * width / Gdx.graphics.getWidth();
		out.y = (Gdx.graphics.getHeight() - y) * height / Gdx.graphics.getHeight();
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void removeActor(Actor actor) {
		root.removeActor(actor);
	}

	public void clear() {
		root.clear();
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		root.draw(batch, 1);
	}

	public void dispose() {
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		toStageCoordinates(x, y, point);
		return root.touchDown(point.x, point.y, pointer);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		toStageCoordinates(x, y, point);
		root.touchUp(point.x, point.y, pointer);
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		toStageCoordinates(x, y, point);
		root.touchDragged(point.x, point.y, pointer);
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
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
	public boolean scrolled(int amount) {
		return false;
	}
}
