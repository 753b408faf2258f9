/*
 * Builds libGDX bitmap fonts from paired fonts/<name>.png and .fnt files, scaled by
 * ScreenScale.scaleFactor against a base size of 48. getFont keeps one font per name in a cache,
 * and dispose frees each cached font together with its texture. createFont returns an uncached
 * font that the caller must dispose. dispose also drops the singleton, so the next getInstance
 * starts empty.
 */
package com.gartevik.fluffy.manager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartevik.fluffy.ScreenScale;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 字体管理器 - 单例模式
 *
 * 功能：
 *   - 缓存 BitmapFont 字体对象（HashMap<String, BitmapFont>）
 *   - 根据 ScreenScale 进行响应式字体缩放
 *   - 字体文件位于 assets/fonts/ 目录（.png + .fnt 配对）
 *   - 字号参考基准 48，通过 setScale 适配屏幕密度
 */
public final class FontManager {

    private static FontManager instance = null;
    /**
     * The cache key is the name only, so every size of one font shares a single BitmapFont.
     */
    private HashMap fontCache = new HashMap(11);

    private FontManager() {
    }

    // ============ 单例 ============

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    // ============ 字体创建 ============

    /**
     * 创建字体（不缓存）
     * @param name 字体名称（对应 assets/fonts/ 下的 .png 文件）
     * @param size 字号（参考基准 48）
     * @return 初始化好缩放的 BitmapFont
     */
    public static BitmapFont createFont(String name, float size) {
        // Scale is scaleFactor * size / 48; for example, scaleFactor 1.5 and size 32 give 48,
        // which is a scale of 1.0.
        float fontSize = ScreenScale.scaleFactor * size;
        Texture fontTexture = new Texture("fonts/" + name + ".png");
        fontTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The glyph page is read as the 512x512 square at the texture's top-left corner.
        TextureRegion region = new TextureRegion(fontTexture, 0, 0, 512, 512);
        FileHandle fontFile = Gdx.files.getFileHandle("fonts/" + name + ".fnt", Files.FileType.Internal);
        BitmapFont font = new BitmapFont(fontFile, region, false);
        font.setScale(fontSize / 48.0f);
        return font;
    }

    // ============ 字体获取 ============

    /**
     * 获取缓存字体，不存在则创建并缓存
     * 相同字体名使用缓存，不同字号时更新 scale
     *
     * @param name 字体名称
     * @param size 字号（参考基准 48）
     * @return 缓存或新建的 BitmapFont
     */
    public final BitmapFont getFont(String name, float size) {
        float fontSize = ScreenScale.scaleFactor * size;

        if (this.fontCache.get(name) != null) {
            BitmapFont cached = (BitmapFont) this.fontCache.get(name);
            // Rescaling the shared font changes its size for earlier callers too, so a caller that
            // needs a different size must request it again before drawing.
            cached.setScale(fontSize / 48.0f);
            return cached;
        }

        // 首次创建并缓存
        Texture texture = new Texture("fonts/" + name + ".png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegion region = new TextureRegion(texture, 0, 0, 512, 512);
        FileHandle fontFile = Gdx.files.getFileHandle("fonts/" + name + ".fnt", Files.FileType.Internal);
        BitmapFont font = new BitmapFont(fontFile, region, false);
        font.setScale(fontSize / 48.0f);
        // Once cached, the font and its texture belong to the manager until dispose.
        this.fontCache.put(name, font);
        return font;
    }

    // ============ 资源释放 ============

    public final void dispose() {
        Iterator keys = this.fontCache.keySet().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            BitmapFont font = (BitmapFont) this.fontCache.get(key);
            font.dispose();
            // 字体由纹理区域创建，不拥有其纹理，需单独释放
            font.getRegion().getTexture().dispose();
        }
        this.fontCache.clear();
        // The next getInstance creates a fresh manager; references to this one keep an empty
        // cache.
        instance = null;
    }
}
