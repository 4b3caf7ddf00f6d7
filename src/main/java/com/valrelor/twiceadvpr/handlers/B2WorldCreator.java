/*
 * Builds the Box2D static ground and the entity lists for the current level from a Tiled map.
 * Every rectangle in the "ground" layer becomes a static box body, and every rectangle in the
 * "boss" layer becomes a Boss. The static map number from PlayScreen then picks which enemy,
 * dragonfly, meteor and door layers are read. Each entity kind is held in its own libGDX Array
 * that callers reach through getters, and arrays for kinds the chosen level does not build stay
 * null. clearArray and spawnMeteor act on the arrays the constructor made for that same map
 * number, so they must run only after it.
 */
package com.valrelor.twiceadvpr.handlers;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.entities.Boss;
import com.valrelor.twiceadvpr.entities.Door;
import com.valrelor.twiceadvpr.entities.Dragonfly;
import com.valrelor.twiceadvpr.entities.Fluffy;
import com.valrelor.twiceadvpr.entities.FluffyAir;
import com.valrelor.twiceadvpr.entities.FluffyFire;
import com.valrelor.twiceadvpr.entities.FluffyGlass;
import com.valrelor.twiceadvpr.entities.FluffyGrass;
import com.valrelor.twiceadvpr.entities.FluffyGround;
import com.valrelor.twiceadvpr.entities.FluffyIce;
import com.valrelor.twiceadvpr.entities.FluffySpark;
import com.valrelor.twiceadvpr.entities.FluffyWater;
import com.valrelor.twiceadvpr.entities.Meteor;
import com.valrelor.twiceadvpr.entities.Player3;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.states.PlayScreen;

public class B2WorldCreator {

    /**
     * One list per entity kind; the constructor assigns only the lists used by the level picked in
     * its switch, and the others keep their default null.
     */
    private Array<Dragonfly> dragonflies;
    private Array<Meteor> meteors;
    private Array<Door> doors;
    private Array<Boss> bosses;
    private Array<FluffyFire> fluffyFires;
    private Array<FluffyGlass> fluffyGlasses;
    private Array<FluffyWater> fluffyWater;
    private Array<FluffyGround> fluffyGround;
    private Array<FluffySpark> fluffySparks;
    private Array<FluffyAir> fluffyAirs;
    private Array<Player3> player;
    private Array<FluffyGrass> fluffyGrasses;
    private Array<FluffyIce> fluffyIce;
    private Array<Fluffy> fluffies;
    /**
     * Kept so spawnMeteor can read the "meteor" layer again after construction.
     */
    TiledMap map;
    /**
     * Passed to every entity built here, and supplies the Box2D world that the ground bodies are
     * added to.
     */
    PlayScreen playScreen;

    /**
     * Runs in a fixed order: ground bodies first, then bosses, then the level-specific lists. Each
     * layer named for the current map number must exist in the map, because its objects are read
     * with no null check.
     */
    public B2WorldCreator(PlayScreen playScreen, TiledMap map) {
        this.playScreen = playScreen;
        this.map = map;

        // One body def, shape and fixture def are reused for every ground rectangle; Box2D copies
        // the shape into each fixture in createFixture, so later setAsBox calls do not change
        // fixtures already made.
        BodyDef bdef = new BodyDef();
        PolygonShape shape = new PolygonShape();
        FixtureDef fdef = new FixtureDef();
        Body body;

        // Insert index for dragonflies; it starts at 0 and grows by one per dragonfly, so each
        // insert lands at the end and map order is kept.
        int dragonOrder=0;

        // Only rectangle objects are taken from the layer; other shapes drawn in Tiled are
        // ignored.
        for (MapObject object : map.getLayers().get("ground").getObjects().getByType(RectangleMapObject.class)) {

            Rectangle rect = ((RectangleMapObject) object).getRectangle();

            bdef.type = BodyDef.BodyType.StaticBody;
            // Tiled gives the lower-left corner, but a Box2D body position is its centre, so half
            // the size is added before scaling. For x=32, y=64, w=64, h=16 the centre is (64, 72)
            // pixels, divided by PPM.
            bdef.position.set((rect.getX() + rect.getWidth() / 2) / MyGdxTest2.PPM, (rect.getY() + rect.getHeight() / 2) / MyGdxTest2.PPM);

            body = this.playScreen.getWorld().createBody(bdef);

            // setAsBox takes half extents, so the same 64 by 16 rectangle gives half sizes 32 and
            // 8 pixels, each divided by PPM.
            shape.setAsBox(rect.getWidth() / 2 / MyGdxTest2.PPM, rect.getHeight() / 2 / MyGdxTest2.PPM);
            fdef.shape = shape;
            body.createFixture(fdef);
        }

        // The 1 is only a starting capacity; the array grows if the layer holds more bosses.
        bosses = new Array<Boss>(1);
        for (MapObject object : map.getLayers().get("boss").getObjects().getByType(RectangleMapObject.class)) {

            Rectangle rect = ((RectangleMapObject) object).getRectangle();
            // Inserting at index 0 puts each new boss in front of the earlier ones, so the list
            // ends up in reverse map order: rectangles A then B give [B, A]. The map number is
            // passed so the boss can depend on the level.
            bosses.insert(0 ,new Boss(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM, PlayScreen.getMapNum()));
        }

        // Maps 0 and 11 share one setup. Numbers with no case here (9, 10 and others) get only
        // ground and bosses, and every other list stays null.
        switch (PlayScreen.getMapNum()) {
            case 0:
            case 11:
                // As with the bosses, 7 and 10 are starting capacities, not limits.
                dragonflies = new Array<Dragonfly>(7);
                for (MapObject object : map.getLayers().get("dragonflies").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    // Unlike ground and doors, enemies get the raw lower-left corner scaled by
                    // PPM, not a centre.
                    dragonflies.add(new Dragonfly(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                }

                fluffies = new Array<Fluffy>(10);
                for (MapObject object : map.getLayers().get("fluffies").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject)object).getRectangle();
                    fluffies.add(new Fluffy(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                }

                // Door layers are read last in every case, after the enemies.
                doors = new Array<Door>();
                for (MapObject object : map.getLayers().get("door").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    // Doors get the centre and half extents, worked out as for ground bodies, plus
                    // a flag that is true for every map except 4 and 5.
                    doors.add(new Door(this.playScreen, (rect.getX() + rect.getWidth() / 2) / MyGdxTest2.PPM, (rect.getY() + rect.getHeight() / 2) / MyGdxTest2.PPM
                            , rect.getWidth() / 2 / MyGdxTest2.PPM, rect.getHeight() / 2 / MyGdxTest2.PPM, true));
                }
                break;

            case 1:
                dragonflies = new Array<Dragonfly>(7);
                for (MapObject object : map.getLayers().get("dragonflies").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    // Same result as add while dragonOrder counts up from 0, so dragonflies keep
                    // map order.
                    dragonflies.insert(dragonOrder, new Dragonfly(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                    dragonOrder++;
                }
                fluffyGrasses = new Array<FluffyGrass>(10);
                for (MapObject object : map.getLayers().get("fluffiesG").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject)object).getRectangle();
                    fluffyGrasses.add(new FluffyGrass(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                }

                doors = new Array<Door>();
                for (MapObject object : map.getLayers().get("door").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    doors.add(new Door(this.playScreen, (rect.getX() + rect.getWidth() / 2) / MyGdxTest2.PPM, (rect.getY() + rect.getHeight() / 2) / MyGdxTest2.PPM
                            , rect.getWidth() / 2 / MyGdxTest2.PPM, rect.getHeight() / 2 / MyGdxTest2.PPM, true));
                }
                break;

            case 2:
                dragonflies = new Array<Dragonfly>(7);
                for (MapObject object : map.getLayers().get("dragonflies").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    dragonflies.insert(dragonOrder, new Dragonfly(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                    dragonOrder++;
                }
                fluffySparks = new Array<FluffySpark>();
                for (MapObject object : map.getLayers().get("fluffiesS").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject)object).getRectangle();
                    fluffySparks.add(new FluffySpark(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                }

                doors = new Array<Door>();
                for (MapObject object : map.getLayers().get("door").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    doors.add(new Door(this.playScreen, (rect.getX() + rect.getWidth() / 2) / MyGdxTest2.PPM, (rect.getY() + rect.getHeight() / 2) / MyGdxTest2.PPM
                            , rect.getWidth() / 2 / MyGdxTest2.PPM, rect.getHeight() / 2 / MyGdxTest2.PPM, true));
                }
                break;

            case 3:
                // Level 3 has no dragonflies, so getDragonflies returns null here.
                fluffyFires = new Array<FluffyFire>();
                for (MapObject object : map.getLayers().get("fluffiesF").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject)object).getRectangle();
                    fluffyFires.add(new FluffyFire(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                }

                // The list must exist before spawnMeteor runs, because spawnMeteor adds to this
                // field and does not create it.
                meteors = new Array<Meteor>();
                spawnMeteor();

                doors = new Array<Door>();
                for (MapObject object : map.getLayers().get("door").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    doors.add(new Door(this.playScreen, (rect.getX() + rect.getWidth() / 2) / MyGdxTest2.PPM, (rect.getY() + rect.getHeight() / 2) / MyGdxTest2.PPM
                            , rect.getWidth() / 2 / MyGdxTest2.PPM, rect.getHeight() / 2 / MyGdxTest2.PPM, true));
                }
                break;

            case 4:
                fluffyAirs = new Array<FluffyAir>();
                for (MapObject object : map.getLayers().get("fluffiesA").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject)object).getRectangle();
                    fluffyAirs.add(new FluffyAir(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                }

                doors = new Array<Door>();
                for (MapObject object : map.getLayers().get("door").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    // False here and in case 5; every other case passes true.
                    doors.add(new Door(this.playScreen, (rect.getX() + rect.getWidth() / 2) / MyGdxTest2.PPM, (rect.getY() + rect.getHeight() / 2) / MyGdxTest2.PPM
                            , rect.getWidth() / 2 / MyGdxTest2.PPM, rect.getHeight() / 2 / MyGdxTest2.PPM, false));
                }
                break;

            case 5:
                fluffyGlasses = new Array<FluffyGlass>();
                for (MapObject object : map.getLayers().get("fluffiesW").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject)object).getRectangle();
                    fluffyGlasses.add(new FluffyGlass(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                }

                doors = new Array<Door>();
                for (MapObject object : map.getLayers().get("door").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    doors.add(new Door(this.playScreen, (rect.getX() + rect.getWidth() / 2) / MyGdxTest2.PPM, (rect.getY() + rect.getHeight() / 2) / MyGdxTest2.PPM
                            , rect.getWidth() / 2 / MyGdxTest2.PPM, rect.getHeight() / 2 / MyGdxTest2.PPM, false));
                }
                break;

            case 6:
                fluffyWater = new Array<FluffyWater>();
                for (MapObject object : map.getLayers().get("fluffiesB").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject)object).getRectangle();
                    fluffyWater.add(new FluffyWater(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                }

                doors = new Array<Door>();
                for (MapObject object : map.getLayers().get("door").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    doors.add(new Door(this.playScreen, (rect.getX() + rect.getWidth() / 2) / MyGdxTest2.PPM, (rect.getY() + rect.getHeight() / 2) / MyGdxTest2.PPM
                            , rect.getWidth() / 2 / MyGdxTest2.PPM, rect.getHeight() / 2 / MyGdxTest2.PPM, true));
                }
                break;

            case 7:
                dragonflies = new Array<Dragonfly>(7);
                for (MapObject object : map.getLayers().get("dragonflies").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    dragonflies.insert(dragonOrder, new Dragonfly(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                    dragonOrder++;
                }
                fluffyIce = new Array<FluffyIce>();
                for (MapObject object : map.getLayers().get("fluffiesI").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject)object).getRectangle();
                    fluffyIce.add(new FluffyIce(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                }

                doors = new Array<Door>();
                for (MapObject object : map.getLayers().get("door").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    doors.add(new Door(this.playScreen, (rect.getX() + rect.getWidth() / 2) / MyGdxTest2.PPM, (rect.getY() + rect.getHeight() / 2) / MyGdxTest2.PPM
                            , rect.getWidth() / 2 / MyGdxTest2.PPM, rect.getHeight() / 2 / MyGdxTest2.PPM, true));
                }
                break;

            case 8:
                fluffyGround = new Array<FluffyGround>();
                for (MapObject object : map.getLayers().get("fluffiesR").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject)object).getRectangle();
                    fluffyGround.add(new FluffyGround(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
                }

                doors = new Array<Door>();
                for (MapObject object : map.getLayers().get("door").getObjects().getByType(RectangleMapObject.class)) {

                    Rectangle rect = ((RectangleMapObject) object).getRectangle();
                    doors.add(new Door(this.playScreen, (rect.getX() + rect.getWidth() / 2) / MyGdxTest2.PPM, (rect.getY() + rect.getHeight() / 2) / MyGdxTest2.PPM
                            , rect.getWidth() / 2 / MyGdxTest2.PPM, rect.getHeight() / 2 / MyGdxTest2.PPM, true));
                }
                break;
        }
    }

    /**
     * Adds one Meteor for each rectangle in the "meteor" layer each time it is called, so two
     * calls with three rectangles leave six meteors. It relies on meteors being non-null, which
     * only the map 3 setup makes sure of.
     */
    public void spawnMeteor() {

        for (MapObject object : map.getLayers().get("meteor").getObjects().getByType(RectangleMapObject.class)) {

            Rectangle rect = ((RectangleMapObject)object).getRectangle();
            meteors.add(new Meteor(this.playScreen, rect.getX() / MyGdxTest2.PPM, rect.getY() / MyGdxTest2.PPM));
        }
    }

    /**
     * Empties only the enemy and dragonfly lists built for the current map number; doors, bosses
     * and meteors are left as they are. The map number must match the one used at construction, or
     * a list this method clears may still be null.
     */
    public void clearArray() {
        switch (PlayScreen.getMapNum()) {
            case 0:
            case 11:
                dragonflies.clear();
                fluffies.clear();
                break;

            case 1:
                dragonflies.clear();
                fluffyGrasses.clear();
                break;

            case 2:
                fluffySparks.clear();
                dragonflies.clear();
                break;

            case 3:
                // Only the fire enemies are cleared for level 3; the meteors list keeps its
                // contents.
                fluffyFires.clear();
                break;

            case 4:
                fluffyAirs.clear();
                break;

            case 5:
                fluffyGlasses.clear();
                break;

            case 6:
                fluffyWater.clear();
                break;

            case 7:
                fluffyIce.clear();
                dragonflies.clear();
                break;

            case 8:
                fluffyGround.clear();
                break;

        }
    }

    /**
     * Each getter returns the live field, not a copy, so changes made by callers show up here. The
     * result is null when the current level did not build that kind.
     */
    public Array<Door> getDoor() {
        return doors;
    }

    /**
     * Filled only for maps 0 and 11.
     */
    public Array<Fluffy> getFluffies() {
        return fluffies;
    }

    /**
     * Filled only for map 2.
     */
    public Array<FluffySpark> getFluffySpark() {
        return fluffySparks;
    }

    /**
     * Filled only for map 5, from the "fluffiesW" layer.
     */
    public Array<FluffyGlass> getFluffyGlasses() {
        return fluffyGlasses;
    }

    /**
     * Filled only for map 7.
     */
    public Array<FluffyIce> getFluffyIces() {
        return fluffyIce;
    }

    /**
     * Filled only for map 6, from the "fluffiesB" layer.
     */
    public Array<FluffyWater> getFluffyWaters() {
        return fluffyWater;
    }

    /**
     * Filled only for map 1, from the "fluffiesG" layer.
     */
    public Array<FluffyGrass> getFluffyGrasses() {
        return fluffyGrasses;
    }

    /**
     * Filled only for map 3.
     */
    public Array<FluffyFire> getFluffyFire() {
        return fluffyFires;
    }

    /**
     * Filled only for map 4.
     */
    public Array<FluffyAir> getFluffyAir() {
        return fluffyAirs;
    }

    /**
     * Filled only for map 8, from the "fluffiesR" layer.
     */
    public Array<FluffyGround> getFluffyGround() {
        return fluffyGround;
    }

    /**
     * Built for maps 0, 1, 2, 7 and 11; null for the others.
     */
    public Array<Dragonfly> getDragonflies() {
        return dragonflies;
    }

    /**
     * Non-null only on map 3, and it grows with each spawnMeteor call.
     */
    public Array<Meteor> getMeteors() {
        return meteors;
    }

    /**
     * Always built, in reverse map order; empty if the "boss" layer has no rectangles.
     */
    public Array<Boss> getBosses() {
        return bosses;
    }

}
