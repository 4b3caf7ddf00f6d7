/*
 * A looping charge-up effect, drawn as a 1×1 sprite that stays centred on the player's body. The
 * constructor builds its animations from PlayScreen atlases, and each update call moves the sprite
 * to the player and picks the looping frame for the accumulated time.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.states.PlayScreen;

public class Charge extends Sprite {
    PlayScreen playScreen;
    World world;
    private Array<TextureRegion> frames;
    public Animation chargeAnimation;
    public Animation level2ChargeAnimation;
    public Body body;
    private float stateTimer;
    private boolean fireRight;

    public Charge(PlayScreen playScreen) {
        this.playScreen = playScreen;
        world = playScreen.getWorld();

        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playScreen.getChargingAtlas().findRegion("Charging1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getChargingAtlas().findRegion("Charging2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getChargingAtlas().findRegion("Charging3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getChargingAtlas().findRegion("Charging4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getChargingAtlas().findRegion("Charging5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getChargingAtlas().findRegion("Charging6"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getChargingAtlas().findRegion("Charging7"), 0, 0, 100, 100));
        // Seven frames at 0.12 s give a 0.84 s cycle.
        chargeAnimation = new Animation(0.12f, frames);
        frames.clear();

        for (int i = 0 ; i < 2; i++) {
            // Takes two 24×24 cells from "Shot2", at x = 0 and x = 24 along the row at y = 48.
            frames.add(new TextureRegion(playScreen.getHudAtlas().findRegion("Shot2"), i*24, 48, 24, 24));
        }
        level2ChargeAnimation = new Animation(0.02f, frames);

        setBounds(0, 0, 1, 1);

    }
    public void update(float dt) {
        stateTimer += dt;
        // Recomputed from the player's body on every call, raised 0.1 above its centre, so the
        // sprite follows the player without a body of its own.
        setPosition(playScreen.getPlayer().body.getPosition().x - getWidth() / 2, playScreen.getPlayer().body.getPosition().y - getHeight() / 2 + 0.1f);
        // Looping keeps the charge effect cycling for as long as update keeps being called.
        setRegion((TextureRegion) chargeAnimation.getKeyFrame(stateTimer, true));
    }
}
