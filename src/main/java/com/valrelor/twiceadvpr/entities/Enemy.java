/*
 * Serves as the base for enemies that are sprites backed by a Box2D body: the constructor takes
 * the world and screen, moves the sprite to the spawn point, and then has the subclass create
 * b2body through defineEnemy.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.states.PlayScreen;

public abstract class Enemy extends Sprite{
    public Body b2body;
    public Vector2 velocity;
    protected World world;
    protected PlayScreen playState;
    protected Array<EnemyShot> enemyShots;

    public Enemy(PlayScreen playState, float x, float y){
        this.world = playState.getWorld();
        this.playState = playState;
        setPosition(x, y);
        // defineEnemy runs before velocity and enemyShots exist and before any subclass fields are
        // initialized, so it must build the body from world and getX/getY alone.
        defineEnemy();
        velocity = new Vector2(0, 0);
        enemyShots = new Array<EnemyShot>();
    }

    public void dispose(){}

    protected abstract void defineEnemy();

    public abstract void update(float dt);

    public abstract void knockUp();

    public abstract void getHitByNormalShot();

    public abstract void getHitByChargeShot();

    public abstract void heal();

    public abstract void dead(UltimateMove ultimateMove);

    public abstract void getHitBySlash();

    public abstract void getHitByUltimateMove();
}
