/*
 * Visual overlay for a character's ultimate: the constructor picks an atlas, a frame list, a frame
 * time and a size by character number, and update keeps the sprite anchored to the player's body
 * while it advances the animation. No physics body is created in this class; the position is
 * recomputed from playScreen.getPlayer().body on every update. Until the first update runs, the
 * sprite sits at the origin given by setBounds(0,0,...). Animations are read without looping, so
 * once the frames run out the last one is held.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.states.PlayScreen;

public class Ultimate extends Sprite
{
    public Animation ulti1Animation ;
    public Animation ulti2Animation ;
    /**
     * Seconds since construction; it is only ever increased, so the animation plays once from the
     * start.
     */
    private float stateTimer;
    public Body body;
    private boolean fireRight;
    private int character;
    /**
     * Scratch list, filled for one animation and cleared afterwards.
     */
    private Array<TextureRegion> frames;
    World world;
    PlayScreen playScreen;
    public Ultimate(PlayScreen playScreen, int character, boolean fireRight)
    {
        this.playScreen = playScreen;
        this.fireRight = fireRight;
        this.character = character;
        world = playScreen.getWorld();
        frames = new Array<TextureRegion>();
        // The character number picks the atlas and frames; character 1 and any unlisted number use
        // the default branch.
        switch (character)
        {
            // A single frame, so character 2 shows one still image.
            case 2:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.1"),0,0, 100, 100));
                ulti1Animation = new Animation(0.15f, frames);
                frames.clear();
                setBounds(0,0,1,1);
                break;
            // Four frames at 0.1s each, lasting 0.4s in total.
            case 3:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate3().findRegion("Ulti3.1"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate3().findRegion("Ulti3.2"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate3().findRegion("Ulti3.3"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate3().findRegion("Ulti3.4"),0,0, 100, 100));
                ulti1Animation = new Animation(0.1f, frames);
                frames.clear();
                setBounds(0,0,1,1);
                break;
            case 4:
                // Uses frames Ulti4.5 through Ulti4.10: six frames at 0.2s each, lasting 1.2s.
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.5"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.6"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.7"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.8"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.9"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.10"),0,0, 100, 100));
                ulti1Animation = new Animation(0.2f, frames);
                frames.clear();
                setBounds(0,0,1,1);
                break;
            case 5:

                // Six frames at 0.2s each, lasting 1.2s.
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.1"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.2"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.3"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.4"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.5"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.6"),0,0, 100, 100));

                ulti1Animation = new Animation(0.2f, frames);

                frames.clear();
                setBounds(0,0,1,1);
                break;
            case 6:

                // Nine frames, starting at Ulti6.5 and then wrapping back to Ulti6.1–6.4; at 0.1s
                // each they last 0.9s.
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.5"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.6"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.7"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.8"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.9"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.1"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.2"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.3"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.4"),0,0, 100, 100));

                ulti1Animation = new Animation(0.1f, frames);

                frames.clear();
                setBounds(0,0,1,1);
                break;
            case 7:

                // Alternates Ulti7.5 and Ulti7.6 and ends on Ulti7.5: five frames at 0.15s,
                // lasting 0.75s.
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.5"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.6"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.5"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.6"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.5"),0,0, 100, 100));
                ulti1Animation = new Animation(0.15f, frames);

                frames.clear();
                setBounds(0,0,1,1);
                break;
            case 8:

                // Same alternating pattern over 1.0s, but the sprite is drawn at half size, 0.5 by
                // 0.5.
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.11"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.12"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.11"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.12"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.11"),0,0, 100, 100));
                ulti1Animation = new Animation(0.2f, frames);

                frames.clear();
                setBounds(0,0,0.5f,0.5f);
                break;
            case 9:
                // Reuses the character 8 atlas but crops only a 1x1 pixel corner of Ulti8.11,
                // drawn at 0.5 by 0.5.
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.11"),0,0, 1, 1));
                ulti1Animation = new Animation(0.2f, frames);

                frames.clear();
                setBounds(0,0,0.5f,0.5f);
                break;



            default:
                // Eleven frames at 0.15s, with Ulti1.1 and Ulti1.2 alternated twice and then
                // Ulti1.5–1.11, lasting 1.65s.
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.1"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.2"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.1"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.2"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.5"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.6"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.7"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.8"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.9"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.10"),0,0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate1().findRegion("Ulti1.11"),0,0, 100, 100));
                ulti1Animation = new Animation(0.15f, frames);
                frames.clear();
                setBounds(0,0,1,1);
                break;

        }

    }
    public void update(float dt) {
        stateTimer += dt;
        // Every branch centres x on the player's body by subtracting half the width, and only the
        // vertical offset differs; characters 2 and 9 fall into the default branch.
        switch (character)
        {
            case 3:
                // The sprite's bottom edge sits at the body centre, nudged 0.01 to the right.
                setPosition(playScreen.getPlayer().body.getPosition().x - getWidth() / 2 + 0.01f, playScreen.getPlayer().body.getPosition().y);
                setRegion((TextureRegion)ulti1Animation.getKeyFrame(stateTimer));
                break;
            case 4:
                // With height 1, y = body.y + 0.5 - 0.4 = body.y + 0.1.
                setPosition(playScreen.getPlayer().body.getPosition().x - getWidth() / 2, playScreen.getPlayer().body.getPosition().y + getHeight() / 2 - 0.4f);
                setRegion((TextureRegion) ulti1Animation.getKeyFrame(stateTimer));
                break;
            case 5:
                // With height 1, the sprite's bottom edge is 0.5 above the body centre.
                setPosition(playScreen.getPlayer().body.getPosition().x - getWidth() / 2, playScreen.getPlayer().body.getPosition().y + getHeight() / 2);
                setRegion((TextureRegion) ulti1Animation.getKeyFrame(stateTimer));
                break;
            case 6:
                // Same placement as character 4: body.y + 0.1.
                setPosition(playScreen.getPlayer().body.getPosition().x - getWidth() / 2, playScreen.getPlayer().body.getPosition().y + getHeight() / 2 - 0.4f);
                setRegion((TextureRegion) ulti1Animation.getKeyFrame(stateTimer));
                break;
            case 7:
                // Same placement as character 5: body.y + 0.5.
                setPosition(playScreen.getPlayer().body.getPosition().x - getWidth() / 2, playScreen.getPlayer().body.getPosition().y + getHeight() / 2);
                setRegion((TextureRegion) ulti1Animation.getKeyFrame(stateTimer));
                break;
            case 8:
                // With height 0.5, y = body.y + 0.25 + 0.2 = body.y + 0.45.
                setPosition(playScreen.getPlayer().body.getPosition().x - getWidth() / 2, playScreen.getPlayer().body.getPosition().y + getHeight() / 2 + 0.2f);
                setRegion((TextureRegion) ulti1Animation.getKeyFrame(stateTimer));
                break;

            default:
                // Height 1 gives body.y + 0.5; character 9, with height 0.5, gives body.y + 0.25.
                setPosition(playScreen.getPlayer().body.getPosition().x - getWidth() / 2, playScreen.getPlayer().body.getPosition().y + getHeight() / 2);
                setRegion((TextureRegion) ulti1Animation.getKeyFrame(stateTimer));
                break;

        }
    }
}
