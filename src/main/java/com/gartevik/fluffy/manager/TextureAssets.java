/*
 * Loads one texture atlas from a folder chosen by the current screen resolution. The constructor
 * looks up named regions from it into public fields and the fluffRegions map. It also registers
 * background image names against paths in the same folder, so loadTexture can build those textures
 * on demand. Creating an instance does file I/O and builds GPU textures, so it must run where
 * libGDX can create textures.
 */
package com.gartevik.fluffy.manager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.gartevik.fluffy.ScreenScale;

import java.util.HashMap;

/**
 * 纹理集管理器
 *
 * 功能：
 *   - 加载 TextureAtlas（textures/pack）
 *   - 查找所有命名纹理区域（播放按钮、f1~f5、logo、气泡等）
 *   - 音量按钮、刷新按钮、菜单按钮支持
 *   - 通过 basePath 定位资源根目录
 *   - 通过 texturePaths 映射纹理名到文件路径
 */
public final class TextureAssets {

    public String basePath = "";
    public TextureAtlas atlas;

    // ============ 纹理区域 ============

    public TextureAtlas.AtlasRegion playButton;
    public TextureAtlas.AtlasRegion closeButton;
    public TextureAtlas.AtlasRegion reloadButton;
    public TextureAtlas.AtlasRegion menuButton;
    public TextureAtlas.AtlasRegion soundOnButton;
    public TextureAtlas.AtlasRegion soundOffButton;
    public TextureAtlas.AtlasRegion smallRound;
    public TextureAtlas.AtlasRegion logo;
    public TextureAtlas.AtlasRegion bubble;
    public TextureAtlas.AtlasRegion monster1;
    public TextureAtlas.AtlasRegion monster2;
    public TextureAtlas.AtlasRegion homeButton;

    // ============ f1~f5 纹理区域 ============

    public HashMap<String, TextureAtlas.AtlasRegion> fluffRegions = new HashMap<String, TextureAtlas.AtlasRegion>(20);

    // ============ 纹理路径映射 ============

    public HashMap texturePaths = new HashMap(10);

    // ============ 构造 ============

    public TextureAssets() {
        // The folder name joins currentResolution[1] and [0] with an underscore; for example,
        // {480, 800} gives "800_480".
        this.basePath = ScreenScale.currentResolution[1] + "_" + ScreenScale.currentResolution[0];
        // Every region below comes from this atlas; findRegion returns null for a name missing
        // from the pack, which leaves that field null.
        this.atlas = new TextureAtlas(
                Gdx.files.getFileHandle(this.basePath + "/textures/pack", Files.FileType.Internal));

        // 按钮纹理
        this.playButton = this.atlas.findRegion("playBtn");
        this.soundOnButton = this.atlas.findRegion("soundOn");
        this.soundOffButton = this.atlas.findRegion("soundOff");

        // m1、m2 纹理
        this.monster1 = this.atlas.findRegion("m1");
        this.monster2 = this.atlas.findRegion("m2");

        // 装饰元素
        this.smallRound = this.atlas.findRegion("smallRound");
        this.logo = this.atlas.findRegion("logo");
        this.bubble = this.atlas.findRegion("bubble");

        // f1~f5 纹理（全部加载进 Map）
        this.fluffRegions.put("f1", this.atlas.findRegion("f1"));
        this.fluffRegions.put("f2", this.atlas.findRegion("f2"));
        this.fluffRegions.put("f3", this.atlas.findRegion("f3"));
        this.fluffRegions.put("f4", this.atlas.findRegion("f4"));
        this.fluffRegions.put("f5", this.atlas.findRegion("f5"));

        // UI 按钮
        this.reloadButton = this.atlas.findRegion("reloadBtn");
        this.menuButton = this.atlas.findRegion("menuBtn");

        // 注册纹理路径映射
        this.texturePaths.put("bg1.png", this.basePath + "/backgrounds/bg1.png");
        this.texturePaths.put("dialog.png", this.basePath + "/backgrounds/dialog.png");
    }

    // ============ 工具方法 ============

    /**
     * 根据纹理名加载纹理
     * @param name 纹理注册名（如 "bg1.png"）
     * @return 加载的 Texture 对象
     */
    public final Texture loadTexture(String name) {
        // Each call creates a new Texture that the caller must dispose; only names registered in
        // the constructor resolve to a path.
        return new Texture(Gdx.files.internal((String) this.texturePaths.get(name)));
    }
}
