/*
 * Routes Box2D contact events to game objects: beginContact ORs the two fixtures' category bits to
 * find which pair of categories touched, then tests each fixture's category and groupIndex to
 * choose which user-data object to cast and which reaction to call on it. Box2D gives no order
 * between fixture A and fixture B, so each test is written twice, once per side. groupIndex works
 * as a type tag alongside its Box2D filtering role, and the casts follow it: group -4 is read as
 * EnemyShot and group -1 as Boss under many different categories. endContact only undoes the
 * player's wall-jump count, and preSolve and postSolve do nothing. The listener also holds one
 * list of bodies, which callers read through getBodiesToRemove.
 */
package com.valrelor.twiceadvpr.handlers;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.entities.Boss;
import com.valrelor.twiceadvpr.entities.BossMove;
import com.valrelor.twiceadvpr.entities.Enemy;
import com.valrelor.twiceadvpr.entities.EnemyShot;
import com.valrelor.twiceadvpr.entities.FluffyWater;
import com.valrelor.twiceadvpr.entities.Meteor;
import com.valrelor.twiceadvpr.entities.Player3;
import com.valrelor.twiceadvpr.entities.Shot;
import com.valrelor.twiceadvpr.entities.UltimateMove;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

/**
 * Box2D calls these callbacks from inside World.step while the world is locked, so nothing reached
 * from here may create or destroy bodies at that moment. Each reaction method named below runs
 * inside that same locked step.
 */
public class MyContactListener implements ContactListener {
	
	/**
	 * Bodies shared with callers. It is created once in the constructor and handed out as the same
	 * instance by getBodiesToRemove.
	 */
	private Array<Body> bodiesToRemove;
	
	/**
	 * Allocating the list here, and nowhere else, means getBodiesToRemove never returns null for
	 * the life of the listener.
	 */
	public MyContactListener() {
		bodiesToRemove = new Array<Body>();
	}

	// called when two fixtures start to collide
	@Override
	public void beginContact(Contact c) {
		// Every check below pairs an fa test with an fb test joined by else-if, so at most one
		// side of each pair fires. When both sides would qualify, the fa side wins.
		Fixture fa = c.getFixtureA();
		Fixture fb = c.getFixtureB();
		
		// the pair of colliding categories is identified by OR-ing both category bits
		int cDef = fa.getFilterData().categoryBits | fb.getFilterData().categoryBits;
		// Because OR is symmetric, PLAYER with GROUND gives the same key whichever fixture is A.
		// When both fixtures share a category, the key is that category alone, which is why
		// GRASS_BIT and WATER_BIT also appear unpaired. Case labels must be distinct compile-time
		// constants, so two pairs whose ORs coincide cannot both be listed. A pair with no case
		// falls through and nothing happens. Every cast below throws ClassCastException if the
		// user data is not of the named type, so fixture setup must match these category and group
		// rules.
		switch(cDef){
		// PLAYER_BIT and INVINCIBLE_BIT are both paired with ground so the jump and wall-jump
		// counters keep updating while the player carries the invincible category. endContact
		// lists the same two labels, so a fixture that switches between the two categories while
		// touching still gets its minusWallJump.
		case MyGdxTest2.GROUND_BIT | MyGdxTest2.PLAYER_BIT: case MyGdxTest2.GROUND_BIT | MyGdxTest2.INVINCIBLE_BIT:
			// Group 2 marks the player fixture whose touch with ground calls addJump. Other player
			// groups are ignored by this chain.
			if((fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT || fa.getFilterData().categoryBits == MyGdxTest2.INVINCIBLE_BIT) 
					&& fa.getFilterData().groupIndex == 2){
				((Player3) fa.getUserData()).addJump();
			}
			else if((fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT || fb.getFilterData().categoryBits == MyGdxTest2.INVINCIBLE_BIT) 
					&& fb.getFilterData().groupIndex == 2){
				((Player3) fb.getUserData()).addJump();
			}
			// This is a separate chain from the jump check, though a fixture's single groupIndex
			// can match only one of them. A contact that starts here in group 1 gets minusWallJump
			// in endContact, provided the fixture is still in group 1 when it ends.
			if((fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT || fa.getFilterData().categoryBits == MyGdxTest2.INVINCIBLE_BIT) 
					&& fa.getFilterData().groupIndex == 1){
				((Player3) fa.getUserData()).addWallJump();
			}
			else if((fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT || fb.getFilterData().categoryBits == MyGdxTest2.INVINCIBLE_BIT) 
					&& fb.getFilterData().groupIndex == 1){
				((Player3) fb.getUserData()).addWallJump();
			}
			break;
		// Any enemy contact calls hit on the player, whatever the groupIndex. INVINCIBLE_BIT has
		// no case paired with ENEMY_BIT, so a player fixture in that category gets no hit here.
		case MyGdxTest2.ENEMY_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT){
				((Player3) fa.getUserData()).hit();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT){
				((Player3) fb.getUserData()).hit();
			}
			break;
		// Reached only when both fixtures carry GRASS_BIT, because the OR of a category with
		// itself is that category. The category test therefore always passes, and the choice rests
		// on which fixture is in group -1; that side is cast to Boss. Box2D never reports two
		// fixtures sharing the same negative group, so two group -1 fixtures cannot both reach
		// this case.
		case MyGdxTest2.GRASS_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitBySlash();
			}
			break;
		// A group -4 grass fixture is cast to EnemyShot and destroyed when it meets ground. Grass
		// in any other group touching ground is ignored.
		case MyGdxTest2.GRASS_BIT | MyGdxTest2.GROUND_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			break;
		// There are three independent chains, so the player is tested against each. A group -4
		// grass fixture both hurts the player through hitByEnemyShot and is destroyed. Groups -2
		// and -1 both call hitByGrass and leave the grass object untouched. A positive-group grass
		// fixture touching the player does nothing.
		case MyGdxTest2.GRASS_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == -4){
				((Player3) fa.getUserData()).hitByEnemyShot();
				((EnemyShot) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == -4){
				((Player3) fb.getUserData()).hitByEnemyShot();
				((EnemyShot) fa.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == -2){
				((Player3) fa.getUserData()).hitByGrass();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == -2){
				((Player3) fb.getUserData()).hitByGrass();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == -1){
				((Player3) fa.getUserData()).hitByGrass();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == -1){
				((Player3) fb.getUserData()).hitByGrass();
			}
			break;
		// The group of the grass side picks the kind of damage: group 2 is a slash and group 3 an
		// ultimate move. Only the enemy side is cast, so the grass object itself is not changed by
		// the contact.
		case MyGdxTest2.GRASS_BIT | MyGdxTest2.ENEMY_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fb.getFilterData().groupIndex == 2){
				((Enemy) fa.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fa.getFilterData().groupIndex == 2){
				((Enemy) fb.getUserData()).getHitBySlash();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fb.getFilterData().groupIndex == 3){
				((Enemy) fa.getUserData()).getHitByUltimateMove();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fa.getFilterData().groupIndex == 3){
				((Enemy) fb.getUserData()).getHitByUltimateMove();
			}
			break;
		// Four chains are keyed on the fire fixture's own group: -3 is cast to Meteor and has its
		// velocity reset, -4 is cast to EnemyShot and destroyed, -1 is cast to Boss and calls
		// hitGround, and 0 or above is cast to UltimateMove and destroyed. The ground fixture's
		// group is never read.
		case MyGdxTest2.FIRE_BIT | MyGdxTest2.GROUND_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fa.getFilterData().groupIndex == -3){
				((Meteor) fa.getUserData()).resetVelocity();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fb.getFilterData().groupIndex == -3){
				((Meteor) fb.getUserData()).resetVelocity();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).hitGround();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).hitGround();
			}
			// The >= 0 test includes group 0, the Box2D default filter value. A fire fixture left
			// with its default group is therefore cast to UltimateMove and must hold one.
			if(fa.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fa.getFilterData().groupIndex >= 0){
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fb.getFilterData().groupIndex >= 0){
				((UltimateMove) fb.getUserData()).destroy();
			}
			break;
		// Fire in group -2 or -4 calls hitByFire, and group -3 calls hitByMeteor. Group -1 fire
		// and positive-group fire touching the player reach neither chain, so nothing happens.
		case MyGdxTest2.FIRE_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && (fb.getFilterData().groupIndex == -2 || 
											fb.getFilterData().groupIndex == -4)){
				((Player3) fa.getUserData()).hitByFire();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && (fa.getFilterData().groupIndex == -2 ||
												fa.getFilterData().groupIndex == -4)){
				((Player3) fb.getUserData()).hitByFire();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == -3){
				((Player3) fa.getUserData()).hitByMeteor();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == -3){
				((Player3) fb.getUserData()).hitByMeteor();
			}
			break;
		case MyGdxTest2.FIRE_BIT | MyGdxTest2.ENEMY_BIT:
			// 20 is 16|4. Only a group 3 category 16 side is an UltimateMove; a Meteor (group -3)
			// touching an Enemy does nothing here. getHitByUltimateMove runs before dead, which
			// receives the move.
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fb.getFilterData().groupIndex == 3){
				((Enemy) fa.getUserData()).getHitByUltimateMove();
				((Enemy) fa.getUserData()).dead((UltimateMove) fb.getUserData());
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fa.getFilterData().groupIndex == 3){
				((Enemy) fb.getUserData()).getHitByUltimateMove();
				((Enemy) fb.getUserData()).dead((UltimateMove) fa.getUserData());
			}
			break;
		// Both fixtures are water here, so only the groups are compared. A group 3 water move
		// meeting a group -4 water shot destroys the shot and calls getHitByFluffy on the move.
		case MyGdxTest2.WATER_BIT:
			if(fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
				((UltimateMove) fa.getUserData()).getHitByFluffy();
			}
			else if(fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
				((UltimateMove) fb.getUserData()).getHitByFluffy();
			}
			break;
		// Water in group 0 or above is cast to UltimateMove and destroyed by ground.
		// Negative-group water, such as group -4 shots, passes untouched.
		case MyGdxTest2.WATER_BIT | MyGdxTest2.GROUND_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex >= 0){
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex >= 0){
				((UltimateMove) fb.getUserData()).destroy();
			}
			break;
		// Any negative-group water hurts the player through hitByWater. A group -4 water shot
		// matches both chains, so it hurts the player and is also destroyed in the same contact.
		// Water in group 0 or above touching the player does nothing.
		case MyGdxTest2.WATER_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex < 0){
				((Player3) fa.getUserData()).hitByWater();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex < 0){
				((Player3) fb.getUserData()).hitByWater();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			break;
		// A group 3 water move deals slash damage and is destroyed at once. By contrast, the
		// grass-enemy case leaves the move alive.
		case MyGdxTest2.WATER_BIT | MyGdxTest2.ENEMY_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fb.getFilterData().groupIndex == 3){
				((Enemy) fa.getUserData()).getHitBySlash();
				((UltimateMove) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fa.getFilterData().groupIndex == 3){
				((Enemy) fb.getUserData()).getHitBySlash();
				((UltimateMove) fa.getUserData()).destroy();
			}
			break;
		// Several chains can fire for one contact, and repeated calls act as damage weighting.
		// Group 2 grass calls getHitBySlash twice on the group -1 boss, and group 3 grass calls
		// getHitByGrass three times. One contact start therefore counts as two or three hits.
		case MyGdxTest2.WATER_BIT | MyGdxTest2.GRASS_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == 2
					&& fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitBySlash();
				((Boss) fb.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == 2
					&& fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitBySlash();
				((Boss) fa.getUserData()).getHitBySlash();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == 3
					&& fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByGrass();
				((Boss) fb.getUserData()).getHitByGrass();
				((Boss) fb.getUserData()).getHitByGrass();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == 3
					&& fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByGrass();
				((Boss) fa.getUserData()).getHitByGrass();
				((Boss) fa.getUserData()).getHitByGrass();
			}
			// A group -3 water fixture is cast to FluffyWater and fights back against grass in any
			// group.
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -3){
				((FluffyWater) fa.getUserData()).fightBack();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -3){
				((FluffyWater) fb.getUserData()).fightBack();
			}
			// Here the water side is cast to UltimateMove whenever the grass side is in group -4,
			// with no group test on the water side. The shot is then destroyed.
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -4){
				((UltimateMove) fa.getUserData()).getHitByFluffy();
				((EnemyShot) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -4){
				((UltimateMove) fb.getUserData()).getHitByFluffy();
				((EnemyShot) fa.getUserData()).destroy();
			}
			break;
		// Water destroys a group -4 fire shot or a group -2 fire BossMove. Against the group -1
		// fire boss, it calls getHitByWater three times and then getHitByBoss on the water side.
		// That side is cast to UltimateMove without a group test.
		case MyGdxTest2.WATER_BIT | MyGdxTest2.FIRE_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -2){
				((BossMove) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -2){
				((BossMove) fa.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByWater();
				((Boss) fb.getUserData()).getHitByWater();
				((Boss) fb.getUserData()).getHitByWater();
				((UltimateMove) fa.getUserData()).getHitByBoss();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByWater();
				((Boss) fa.getUserData()).getHitByWater();
				((Boss) fa.getUserData()).getHitByWater();
				((UltimateMove) fb.getUserData()).getHitByBoss();
			}
			break;
		// A shot hitting ground is destroyed whatever its group, so charged and normal shots
		// behave alike here.
		case MyGdxTest2.SHOT_BIT | MyGdxTest2.GROUND_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT || fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT){
				((Shot) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT || fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT){
				((Shot) fb.getUserData()).destroy();
			}
			break;
		// Group 2 shots call getHitByNormalShot and group 3 shots call getHitByChargeShot on the
		// enemy. The third chain then calls getHitByEnemy on the shot whatever its group, so it
		// runs after the damage call in the same contact.
		case MyGdxTest2.SHOT_BIT | MyGdxTest2.ENEMY_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT 
					&& fb.getFilterData().groupIndex == 2){
				((Enemy) fa.getUserData()).getHitByNormalShot();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT
					&& fa.getFilterData().groupIndex == 2){
				((Enemy) fb.getUserData()).getHitByNormalShot();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT 
					&& fb.getFilterData().groupIndex == 3){
				((Enemy) fa.getUserData()).getHitByChargeShot();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT
					&& fa.getFilterData().groupIndex == 3){
				((Enemy) fb.getUserData()).getHitByChargeShot();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT){
				((Shot) fa.getUserData()).getHitByEnemy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT){
				((Shot) fb.getUserData()).getHitByEnemy();
			}
			break;
		// Three category pairs share one body because a group -1 fixture under GRASS_BIT, FIRE_BIT
		// or ELECTRIC_BIT is cast to Boss and treated alike. A normal shot (group 2) gets
		// getHitByEnemy and the boss gets getHit. A charged shot (group 3) is destroyed and the
		// boss takes getHitByChargeShot. Fixtures of those categories outside group -1 do nothing
		// against a shot.
		case MyGdxTest2.SHOT_BIT | MyGdxTest2.GRASS_BIT: case MyGdxTest2.SHOT_BIT | MyGdxTest2.FIRE_BIT: case MyGdxTest2.SHOT_BIT | MyGdxTest2.ELECTRIC_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 2 && fb.getFilterData().groupIndex == -1){
				((Shot) fa.getUserData()).getHitByEnemy();
				((Boss) fb.getUserData()).getHit();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 2 && fa.getFilterData().groupIndex == -1){
				((Shot) fb.getUserData()).getHitByEnemy();
				((Boss) fa.getUserData()).getHit();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -1){
				((Shot) fa.getUserData()).destroy();
				((Boss) fb.getUserData()).getHitByChargeShot();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -1){
				((Shot) fb.getUserData()).destroy();
				((Boss) fa.getUserData()).getHitByChargeShot();
			}
			break;
		// The group -1 water boss calls fightBack against both kinds of shot. A charged shot also
		// deals getHitByChargeShot and is destroyed, while a normal shot only gets getHitByEnemy.
		case MyGdxTest2.SHOT_BIT | MyGdxTest2.WATER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT 
					&& fa.getFilterData().groupIndex == -1
					&& fb.getFilterData().groupIndex == 2){
				((Boss) fa.getUserData()).fightBack();
				((Shot) fb.getUserData()).getHitByEnemy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT
					&& fb.getFilterData().groupIndex == -1
					&& fa.getFilterData().groupIndex == 2){
				((Boss) fb.getUserData()).fightBack();
				((Shot) fa.getUserData()).getHitByEnemy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT 
					&& fa.getFilterData().groupIndex == -1
					&& fb.getFilterData().groupIndex == 3){
				((Boss) fa.getUserData()).fightBack();
				((Boss) fa.getUserData()).getHitByChargeShot();
				((Shot) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT
					&& fb.getFilterData().groupIndex == -1
					&& fa.getFilterData().groupIndex == 3){
				((Boss) fb.getUserData()).fightBack();
				((Boss) fb.getUserData()).getHitByChargeShot();
				((Shot) fa.getUserData()).destroy();
			}
			// FluffyWater in group -3 fights back against both normal and charged shots. Either
			// shot kind gets getHitByEnemy, so here a charged shot is not destroyed the way it is
			// against the boss.
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -3
					&& fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT && fb.getFilterData().groupIndex == 2){
				((FluffyWater) fa.getUserData()).fightBack();
				((Shot) fb.getUserData()).getHitByEnemy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -3
					&& fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT && fa.getFilterData().groupIndex == 2){
				((FluffyWater) fb.getUserData()).fightBack();
				((Shot) fa.getUserData()).getHitByEnemy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -3
					&& fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT && fb.getFilterData().groupIndex == 3){
				((FluffyWater) fa.getUserData()).fightBack();
				((Shot) fb.getUserData()).getHitByEnemy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -3
					&& fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT && fa.getFilterData().groupIndex == 3){
				((FluffyWater) fb.getUserData()).fightBack();
				((Shot) fa.getUserData()).getHitByEnemy();
			}
			break;
		// Any BOSS_BIT fixture touching ground calls hitGround, whatever its group.
		case MyGdxTest2.BOSS_BIT | MyGdxTest2.GROUND_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT){
				((Boss) fa.getUserData()).hitGround();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT){
				((Boss) fb.getUserData()).hitGround();
			}
			break;
		// Body contact with the boss calls hit, as enemy contact does. INVINCIBLE_BIT has no case
		// paired with BOSS_BIT, so an invincible player fixture is not hit here.
		case MyGdxTest2.BOSS_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT){
				((Player3) fa.getUserData()).hit();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT){
				((Player3) fb.getUserData()).hit();
			}
			break;
		case MyGdxTest2.BOSS_BIT | MyGdxTest2.GRASS_BIT:
			// 264 is 256|8. Only a group 3 category 8 side is an UltimateMove and is destroyed.
			if(fa.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT){
				((Boss) fa.getUserData()).getHitByGrass();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT){
				((Boss) fb.getUserData()).getHitByGrass();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == 3){
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == 3){
				((UltimateMove) fb.getUserData()).destroy();
			}
			break;
		// Neither side's group is tested. Any water fixture touching a BOSS_BIT fixture is cast to
		// UltimateMove and must hold one, while the boss side takes getHit.
		case MyGdxTest2.BOSS_BIT | MyGdxTest2.WATER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT){
				((Boss) fa.getUserData()).getHit();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT){
				((Boss) fb.getUserData()).getHit();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT){
				((UltimateMove) fa.getUserData()).getHitByBoss();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT){
				((UltimateMove) fb.getUserData()).getHitByBoss();
			}
			break;
		// Both sides are picked by category alone. Any shot, normal or charged, is destroyed, and
		// the boss takes getHitAtNormalForm while it carries BOSS_BIT.
		case MyGdxTest2.BOSS_BIT | MyGdxTest2.SHOT_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT 
					&& fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT){
				((Boss) fa.getUserData()).getHitAtNormalForm();
				((Shot) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT
					&& fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT){
				((Boss) fb.getUserData()).getHitAtNormalForm();
				((Shot) fa.getUserData()).destroy();
			}
			break;
		// Ground reverses glass in group 0 or above, cast to UltimateMove, and glass in group -4,
		// cast to EnemyShot. Glass in groups -1 to -3 is ignored.
		case MyGdxTest2.GLASS_BIT | MyGdxTest2.GROUND_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fa.getFilterData().groupIndex >= 0){
				((UltimateMove) fa.getUserData()).reverse();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fb.getFilterData().groupIndex >= 0){
				((UltimateMove) fb.getUserData()).reverse();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).reverse();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).reverse();
			}
			break;
		// Negative-group glass hurts the player, and a group -4 glass shot is also destroyed in
		// the same contact. A group 3 glass move calls hitReverse on itself and does not hurt the
		// player.
		case MyGdxTest2.GLASS_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex < 0){
				((Player3) fa.getUserData()).hitByGlass();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex < 0){
				((Player3) fb.getUserData()).hitByGlass();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == 3){
				((UltimateMove) fb.getUserData()).hitReverse();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == 3){
				((UltimateMove) fa.getUserData()).hitReverse();
			}
			break;
		// There are no group tests here. The glass side is always cast to UltimateMove and
		// reversed, and the enemy takes getHitByUltimateMove. An ENEMY_BIT fixture may therefore
		// touch only glass whose user data is an UltimateMove.
		case MyGdxTest2.GLASS_BIT | MyGdxTest2.ENEMY_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT){
				((UltimateMove) fa.getUserData()).reverse();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT){
				((UltimateMove) fb.getUserData()).reverse();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT){
				((Enemy) fa.getUserData()).getHitByUltimateMove();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT){
				((Enemy) fb.getUserData()).getHitByUltimateMove();
			}
			break;
		// The group 3 water move meets hostile glass. A group -4 glass shot is destroyed, and the
		// group -1 glass boss takes getHitByWater twice. In both cases the move then gets
		// getHitByFluffy.
		case MyGdxTest2.GLASS_BIT | MyGdxTest2.WATER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fa.getFilterData().groupIndex == -4
					&& fb.getFilterData().groupIndex == 3){
				((EnemyShot) fa.getUserData()).destroy();
				((UltimateMove) fb.getUserData()).getHitByFluffy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fb.getFilterData().groupIndex == -4
					&& fa.getFilterData().groupIndex == 3){
				((EnemyShot) fb.getUserData()).destroy();
				((UltimateMove) fa.getUserData()).getHitByFluffy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fa.getFilterData().groupIndex == -1
					&& fb.getFilterData().groupIndex == 3){
				((Boss) fa.getUserData()).getHitByWater();
				((Boss) fa.getUserData()).getHitByWater();
				((UltimateMove) fb.getUserData()).getHitByFluffy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fb.getFilterData().groupIndex == -1
					&& fa.getFilterData().groupIndex == 3){
				((Boss) fb.getUserData()).getHitByWater();
				((Boss) fb.getUserData()).getHitByWater();
				((UltimateMove) fa.getUserData()).getHitByFluffy();
			}
			break;
		// Against the group -1 glass boss, even a normal shot calls getHitByChargeShot once, and a
		// charged shot calls it twice. In both cases the shot gets getHitByEnemy rather than
		// destroy.
		case MyGdxTest2.GLASS_BIT | MyGdxTest2.SHOT_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 2 && fb.getFilterData().groupIndex == -1){
				((Shot) fa.getUserData()).getHitByEnemy();
				((Boss) fb.getUserData()).getHitByChargeShot();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 2 && fa.getFilterData().groupIndex == -1){
				((Shot) fb.getUserData()).getHitByEnemy();
				((Boss) fa.getUserData()).getHitByChargeShot();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -1){
				((Shot) fa.getUserData()).getHitByEnemy();
				((Boss) fb.getUserData()).getHitByChargeShot();
				((Boss) fb.getUserData()).getHitByChargeShot();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -1){
				((Shot) fb.getUserData()).getHitByEnemy();
				((Boss) fa.getUserData()).getHitByChargeShot();
				((Boss) fa.getUserData()).getHitByChargeShot();
			}
			break;
		// A BOSS_BIT fixture touching any glass calls getHitByGlass. The glass side is neither
		// cast nor changed.
		case MyGdxTest2.GLASS_BIT | MyGdxTest2.BOSS_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT){
				((Boss) fa.getUserData()).getHitByGlass();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT){
				((Boss) fb.getUserData()).getHitByGlass();
			}
			break;
		// Ground destroys only a group -4 rock fixture, cast to EnemyShot. Rock in any other group
		// meeting ground does nothing.
		case MyGdxTest2.ROCK_BIT | MyGdxTest2.GROUND_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ROCK_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ROCK_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			break;
		// A group -4 rock shot hurts the player and receives getHitBySlash rather than destroy.
		// Rock in group -1 and rock in group -3 both call hitByRock. The three chains test
		// different groups of the same fixture, so at most one of them fires per contact.
		case MyGdxTest2.ROCK_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT
					&& fb.getFilterData().groupIndex == -4){
				((Player3) fa.getUserData()).hitByEnemyShot();
				((EnemyShot) fb.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT
					&& fa.getFilterData().groupIndex == -4){
				((Player3) fb.getUserData()).hitByEnemyShot();
				((EnemyShot) fa.getUserData()).getHitBySlash();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT
					&& fb.getFilterData().groupIndex == -1){
				((Player3) fa.getUserData()).hitByRock();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT
					&& fa.getFilterData().groupIndex == -1){
				((Player3) fb.getUserData()).hitByRock();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT
					&& fb.getFilterData().groupIndex == -3){
				((Player3) fa.getUserData()).hitByRock();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT
					&& fa.getFilterData().groupIndex == -3){
				((Player3) fb.getUserData()).hitByRock();
			}
			break;
		// Grass in any group destroys a group -4 rock shot, and the group -1 rock boss takes a
		// slash from grass in any group. A group -3 rock fixture is cast to Enemy; it takes a
		// slash from group 2 grass and ultimate damage from group 3 grass.
		case MyGdxTest2.ROCK_BIT | MyGdxTest2.GRASS_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitBySlash();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == 2
					&& fb.getFilterData().groupIndex == -3){
				((Enemy) fb.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == 2
					&& fa.getFilterData().groupIndex == -3){
				((Enemy) fa.getUserData()).getHitBySlash();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == 3
					&& fb.getFilterData().groupIndex == -3){
				((Enemy) fb.getUserData()).getHitByUltimateMove();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == 3
					&& fa.getFilterData().groupIndex == -3){
				((Enemy) fa.getUserData()).getHitByUltimateMove();
			}
			break;
		// The water side is cast to UltimateMove without a group test and destroyed in both
		// chains. Before that, it deals ultimate damage to a group -3 rock Enemy, or calls
		// getHitByWater twice on the group -1 rock boss.
		case MyGdxTest2.ROCK_BIT | MyGdxTest2.WATER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -3){
				((Enemy) fb.getUserData()).getHitByUltimateMove();
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -3){
				((Enemy) fa.getUserData()).getHitByUltimateMove();
				((UltimateMove) fb.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByWater();
				((Boss) fb.getUserData()).getHitByWater();
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByWater();
				((Boss) fa.getUserData()).getHitByWater();
				((UltimateMove) fb.getUserData()).destroy();
			}
			break;
		// The first two chains repeat the normal-versus-charged split used for the other boss
		// categories. A group -3 rock fixture only stops a normal shot, through getHitByEnemy, and
		// deals it no damage. A charged shot damages that rock fixture as an Enemy and is
		// destroyed.
		case MyGdxTest2.ROCK_BIT | MyGdxTest2.SHOT_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 2 && fb.getFilterData().groupIndex == -1){
				((Shot) fa.getUserData()).getHitByEnemy();
				((Boss) fb.getUserData()).getHit();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 2 && fa.getFilterData().groupIndex == -1){
				((Shot) fb.getUserData()).getHitByEnemy();
				((Boss) fa.getUserData()).getHit();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -1){
				((Shot) fa.getUserData()).destroy();
				((Boss) fb.getUserData()).getHitByChargeShot();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -1){
				((Shot) fb.getUserData()).destroy();
				((Boss) fa.getUserData()).getHitByChargeShot();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ROCK_BIT 
					&& fa.getFilterData().groupIndex == -3 && fb.getFilterData().groupIndex == 2){
				((Shot) fb.getUserData()).getHitByEnemy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ROCK_BIT
					&& fb.getFilterData().groupIndex == -3 && fa.getFilterData().groupIndex == 2){
				((Shot) fa.getUserData()).getHitByEnemy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ROCK_BIT 
					&& fa.getFilterData().groupIndex == -3 && fb.getFilterData().groupIndex == 3){
				((Enemy) fa.getUserData()).getHitByChargeShot();
				((Shot) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ROCK_BIT
					&& fb.getFilterData().groupIndex == -3 && fa.getFilterData().groupIndex == 3){
				((Enemy) fb.getUserData()).getHitByChargeShot();
				((Shot) fa.getUserData()).destroy();
			}
			break;
		// The heart side's user data is cast to Enemy and heal is called on it. The player side is
		// not read beyond its category.
		case MyGdxTest2.HEART_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.HEART_BIT){
				((Enemy) fa.getUserData()).heal();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.HEART_BIT){
				((Enemy) fb.getUserData()).heal();
			}
			break;
		// The three chains call hitByAir for air in groups -4, -2 and -1. The fixture's single
		// groupIndex can match only one of them, so at most one call happens per contact, and
		// positive-group air does nothing.
		case MyGdxTest2.AIR_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == -4){
				((Player3) fa.getUserData()).hitByAir();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == -4){
				((Player3) fb.getUserData()).hitByAir();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == -2){
				((Player3) fa.getUserData()).hitByAir();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == -2){
				((Player3) fb.getUserData()).hitByAir();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == -1){
				((Player3) fa.getUserData()).hitByAir();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == -1){
				((Player3) fb.getUserData()).hitByAir();
			}
			break;
		// Group 3 air calls knockUp before the ultimate-move damage, so the knock-up comes first.
		// Group 2 air deals a single slash.
		case MyGdxTest2.AIR_BIT | MyGdxTest2.ENEMY_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fb.getFilterData().groupIndex == 3){
				((Enemy) fa.getUserData()).knockUp();
				((Enemy) fa.getUserData()).getHitByUltimateMove();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fa.getFilterData().groupIndex == 3){
				((Enemy) fb.getUserData()).knockUp();
				((Enemy) fb.getUserData()).getHitByUltimateMove();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fb.getFilterData().groupIndex == 2){
				((Enemy) fa.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fa.getFilterData().groupIndex == 2){
				((Enemy) fb.getUserData()).getHitBySlash();
			}
			break;
		// A group 3 air move calls getHitByAir five times on the group -1 grass boss, while a
		// group 2 air hit is a single slash. A group -4 grass shot is destroyed only by group 2
		// air. A group -2 grass BossMove is destroyed by air in any group.
		case MyGdxTest2.AIR_BIT | MyGdxTest2.GRASS_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fa.getFilterData().groupIndex == 3
					&& fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByAir();
				((Boss) fb.getUserData()).getHitByAir();
				((Boss) fb.getUserData()).getHitByAir();
				((Boss) fb.getUserData()).getHitByAir();
				((Boss) fb.getUserData()).getHitByAir();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fb.getFilterData().groupIndex == 3
					&& fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByAir();
				((Boss) fa.getUserData()).getHitByAir();
				((Boss) fa.getUserData()).getHitByAir();
				((Boss) fa.getUserData()).getHitByAir();
				((Boss) fa.getUserData()).getHitByAir();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fa.getFilterData().groupIndex == 2
					&& fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fb.getFilterData().groupIndex == 2
					&& fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitBySlash();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == -4
					&& fb.getFilterData().groupIndex == 2){
				((EnemyShot) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == -4
					&& fa.getFilterData().groupIndex == 2){
				((EnemyShot) fb.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == -2){
				((BossMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == -2){
				((BossMove) fb.getUserData()).destroy();
			}
			break;
		// A group -4 air shot is destroyed, and the water side is cast to UltimateMove without a
		// group test to receive getHitByFluffy.
		case MyGdxTest2.AIR_BIT | MyGdxTest2.WATER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
				((UltimateMove) fb.getUserData()).getHitByFluffy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
				((UltimateMove) fa.getUserData()).getHitByFluffy();
			}
			break;
		// A normal shot (group 2) calls blow when it meets group -4 or group -2 air. Against the
		// group -1 air boss, shots follow the same normal-versus-charged split as in the other
		// boss cases. A charged shot meeting group -4 or -2 air matches no chain.
		case MyGdxTest2.AIR_BIT | MyGdxTest2.SHOT_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT && fa.getFilterData().groupIndex == 2
					&& (fb.getFilterData().groupIndex == -4 || fb.getFilterData().groupIndex == -2)){
				((Shot) fa.getUserData()).blow();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT && fb.getFilterData().groupIndex == 2
					&& (fa.getFilterData().groupIndex == -4 || fa.getFilterData().groupIndex == -2)){
				((Shot) fb.getUserData()).blow();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 2 && fb.getFilterData().groupIndex == -1){
				((Shot) fa.getUserData()).getHitByEnemy();
				((Boss) fb.getUserData()).getHit();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 2 && fa.getFilterData().groupIndex == -1){
				((Shot) fb.getUserData()).getHitByEnemy();
				((Boss) fa.getUserData()).getHit();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -1){
				((Shot) fa.getUserData()).destroy();
				((Boss) fb.getUserData()).getHitByChargeShot();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -1){
				((Shot) fb.getUserData()).destroy();
				((Boss) fa.getUserData()).getHitByChargeShot();
			}
			break;
		// Any air fixture knocks up a BOSS_BIT fixture. Only a group 3 air move is then destroyed;
		// air in other groups stays in place.
		case MyGdxTest2.AIR_BIT | MyGdxTest2.BOSS_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT){
				((Boss) fa.getUserData()).knockUp();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.BOSS_BIT){
				((Boss) fb.getUserData()).knockUp();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fa.getFilterData().groupIndex == 3){
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fb.getFilterData().groupIndex == 3){
				((UltimateMove) fb.getUserData()).destroy();
			}
			break;
		// There is no group test, so every electric fixture touching the player calls hitBySpark.
		case MyGdxTest2.ELECTRIC_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT){
				((Player3) fa.getUserData()).hitBySpark();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT){
				((Player3) fb.getUserData()).hitBySpark();
			}
			break;
		// There is no group test, so electric in any group deals ultimate-move damage to an enemy.
		case MyGdxTest2.ELECTRIC_BIT | MyGdxTest2.ENEMY_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT){
				((Enemy) fa.getUserData()).getHitByUltimateMove();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT){
				((Enemy) fb.getUserData()).getHitByUltimateMove();
			}
			break;
		// The group -1 electric boss takes getHitByGrass. The second chain has no group test and
		// no link to the first, so any grass fixture touching electric is cast to UltimateMove and
		// destroyed, even when the electric side is not the boss.
		case MyGdxTest2.ELECTRIC_BIT | MyGdxTest2.GRASS_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ELECTRIC_BIT && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByGrass();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ELECTRIC_BIT && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByGrass();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT){
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT){
				((UltimateMove) fb.getUserData()).destroy();
			}
			break;
		// Only the group -1 water boss reacts, taking getHitByElectric three times. The electric
		// side is neither cast nor changed.
		case MyGdxTest2.ELECTRIC_BIT | MyGdxTest2.WATER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByElectric();
				((Boss) fa.getUserData()).getHitByElectric();
				((Boss) fa.getUserData()).getHitByElectric();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByElectric();
				((Boss) fb.getUserData()).getHitByElectric();
				((Boss) fb.getUserData()).getHitByElectric();
			}
			break;
		// The group -1 electric boss takes getHitByGlass, and the glass side is cast to
		// UltimateMove and reversed. A group -3 electric fixture is cast to Enemy and takes
		// ultimate damage, with the glass side left unchanged.
		case MyGdxTest2.ELECTRIC_BIT | MyGdxTest2.GLASS_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByGlass();
				((UltimateMove) fa.getUserData()).reverse();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByGlass();
				((UltimateMove) fb.getUserData()).reverse();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fb.getFilterData().groupIndex == -3){
				((Enemy) fb.getUserData()).getHitByUltimateMove();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT && fa.getFilterData().groupIndex == -3){
				((Enemy) fa.getUserData()).getHitByUltimateMove();
			}
			break;
		// The group -1 air boss takes getHitByElectric twice. Air in any other group is ignored.
		case MyGdxTest2.ELECTRIC_BIT | MyGdxTest2.AIR_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByElectric();
				((Boss) fa.getUserData()).getHitByElectric();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByElectric();
				((Boss) fb.getUserData()).getHitByElectric();
			}
			break;
		// Ice in groups -4, -2 and -1 each calls hitByIce. The other side's single groupIndex
		// allows at most one of the three calls per contact.
		case MyGdxTest2.ICE_BIT | MyGdxTest2.PLAYER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == -4){
				((Player3) fa.getUserData()).hitByIce();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == -4){
				((Player3) fb.getUserData()).hitByIce();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == -2){
				((Player3) fa.getUserData()).hitByIce();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == -2){
				((Player3) fb.getUserData()).hitByIce();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fb.getFilterData().groupIndex == -1){
				((Player3) fa.getUserData()).hitByIce();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT && fa.getFilterData().groupIndex == -1){
				((Player3) fb.getUserData()).hitByIce();
			}
			break;
		// A group 3 ice move damages the enemy and is then destroyed. A group 2 ice hit is a
		// slash, and the ice side survives it.
		case MyGdxTest2.ICE_BIT | MyGdxTest2.ENEMY_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fb.getFilterData().groupIndex == 3){
				((Enemy) fa.getUserData()).getHitByUltimateMove();
				((UltimateMove) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fa.getFilterData().groupIndex == 3){
				((Enemy) fb.getUserData()).getHitByUltimateMove();
				((UltimateMove) fa.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fb.getFilterData().groupIndex == 2){
				((Enemy) fa.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ENEMY_BIT && fa.getFilterData().groupIndex == 2){
				((Enemy) fb.getUserData()).getHitBySlash();
			}
			break;
		// These chains overlap. Grass in any group meeting a group -4 ice shot calls getHitByShot
		// on it. Ice in any group meeting a group -4 grass shot calls getHitBySlash on it; when
		// that ice is a group 3 move, the next chain matches as well, so getHitBySlash runs twice
		// in one contact.
		case MyGdxTest2.ICE_BIT | MyGdxTest2.GRASS_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).getHitByShot();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).getHitByShot();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).getHitBySlash();
			}
			if(fa.getFilterData().groupIndex == 3 && fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT
					&& fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().groupIndex == 3 && fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT
					&& fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).getHitBySlash();
			}
			
			// A group 3 grass move touching a group -4 ice shot is destroyed. The same contact has
			// already called getHitByShot on the shot through the first chain, because both tests
			// share that condition.
			if(fa.getFilterData().groupIndex == 3 && fa.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT
					&& fb.getFilterData().groupIndex == -4){
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().groupIndex == 3 && fb.getFilterData().categoryBits == MyGdxTest2.GRASS_BIT
					&& fa.getFilterData().groupIndex == -4){
				((UltimateMove) fb.getUserData()).destroy();
			}
			// The group 3 ice move calls getHitByIce twice on the group -1 grass boss and is
			// destroyed afterwards.
			if(fa.getFilterData().groupIndex == 3 && fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT
					&& fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByIce();
				((Boss) fb.getUserData()).getHitByIce();
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().groupIndex == 3 && fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT
					&& fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByIce();
				((Boss) fa.getUserData()).getHitByIce();
				((UltimateMove) fb.getUserData()).destroy();
			}
			break;
		// The ice side is cast to UltimateMove and calls getHitByFire when the fire side is in
		// group -1, -2 or -4. Fire in any group destroys a group -2 ice BossMove or a group -4 ice
		// shot. When the ice side is the group -1 boss, the fire side is the move: it is destroyed
		// and the boss takes getHitByFire three times.
		case MyGdxTest2.ICE_BIT | MyGdxTest2.FIRE_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && (fb.getFilterData().groupIndex == -1 || 
											fb.getFilterData().groupIndex == -2)){
				((UltimateMove) fa.getUserData()).getHitByFire();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && (fa.getFilterData().groupIndex == -1 ||
												fa.getFilterData().groupIndex == -2)){
				((UltimateMove) fb.getUserData()).getHitByFire();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fb.getFilterData().groupIndex == -2){
				((BossMove) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fa.getFilterData().groupIndex == -2){
				((BossMove) fa.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fb.getFilterData().groupIndex == -4){
				((UltimateMove) fa.getUserData()).getHitByFire();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fa.getFilterData().groupIndex == -4){
				((UltimateMove) fb.getUserData()).getHitByFire();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fb.getFilterData().groupIndex == -2){
				((BossMove) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fa.getFilterData().groupIndex == -2){
				((BossMove) fa.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fb.getFilterData().groupIndex == -1){
				((UltimateMove) fa.getUserData()).destroy();
				((Boss) fb.getUserData()).getHitByFire();
				((Boss) fb.getUserData()).getHitByFire();
				((Boss) fb.getUserData()).getHitByFire();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.FIRE_BIT && fa.getFilterData().groupIndex == -1){
				((UltimateMove) fb.getUserData()).destroy();
				((Boss) fa.getUserData()).getHitByFire();
				((Boss) fa.getUserData()).getHitByFire();
				((Boss) fa.getUserData()).getHitByFire();
			}
			break;
		// The water side is cast to UltimateMove without a group test and destroyed when it meets
		// a group -4 ice shot. The shot itself is left unchanged.
		case MyGdxTest2.ICE_BIT | MyGdxTest2.WATER_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.WATER_BIT
					&& fb.getFilterData().groupIndex == -4){
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.WATER_BIT
					&& fa.getFilterData().groupIndex == -4){
				((UltimateMove) fb.getUserData()).destroy();
			}
			break;
		// A normal shot against a group -4 ice shot gets getHitByEnemy once, and the ice shot
		// takes getHitBySlash. A charged shot gets getHitByEnemy twice, and the ice shot takes
		// getHitByChargeShot. A group -2 BossMove takes getHitByPlayer from a normal shot and
		// getHitByChargeShot from a charged one. The group -1 ice boss follows the usual split:
		// getHit with a normal shot, or getHitByChargeShot and destroy with a charged one.
		case MyGdxTest2.ICE_BIT | MyGdxTest2.SHOT_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 2 && fb.getFilterData().groupIndex == -4){
				((Shot) fa.getUserData()).getHitByEnemy();
				((EnemyShot) fb.getUserData()).getHitBySlash();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 2 && fa.getFilterData().groupIndex == -4){
				((Shot) fb.getUserData()).getHitByEnemy();
				((EnemyShot) fa.getUserData()).getHitBySlash();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -4){
				((Shot) fa.getUserData()).getHitByEnemy();
				((Shot) fa.getUserData()).getHitByEnemy();
				((EnemyShot) fb.getUserData()).getHitByChargeShot();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -4){
				((Shot) fb.getUserData()).getHitByEnemy();
				((Shot) fb.getUserData()).getHitByEnemy();
				((EnemyShot) fa.getUserData()).getHitByChargeShot();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 2 && fb.getFilterData().groupIndex == -2){
				((Shot) fa.getUserData()).getHitByEnemy();
				((BossMove) fb.getUserData()).getHitByPlayer();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 2 && fa.getFilterData().groupIndex == -2){
				((Shot) fb.getUserData()).getHitByEnemy();
				((BossMove) fa.getUserData()).getHitByPlayer();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -2){
				((Shot) fa.getUserData()).getHitByEnemy();
				((BossMove) fb.getUserData()).getHitByChargeShot();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -2){
				((Shot) fb.getUserData()).getHitByEnemy();
				((BossMove) fa.getUserData()).getHitByChargeShot();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 2 && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHit();
				((Shot) fa.getUserData()).getHitByEnemy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 2 && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHit();
				((Shot) fb.getUserData()).getHitByEnemy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT 
					&& fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByChargeShot();
				((Shot) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.SHOT_BIT
					&& fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByChargeShot();
				((Shot) fb.getUserData()).destroy();
			}
			break;
		// These tests read the group before the category and try fb first, but each pair is still
		// symmetric. A group 3 ice move calls getHitByIce four times on the group -1 glass boss
		// and is then destroyed.
		case MyGdxTest2.ICE_BIT | MyGdxTest2.GLASS_BIT:
			if(fb.getFilterData().groupIndex == 3 && fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT
					&& fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByIce();
				((Boss) fa.getUserData()).getHitByIce();
				((Boss) fa.getUserData()).getHitByIce();
				((Boss) fa.getUserData()).getHitByIce();
				((UltimateMove) fb.getUserData()).destroy();
			}
			else if(fa.getFilterData().groupIndex == 3 && fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT
					&& fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByIce();
				((Boss) fb.getUserData()).getHitByIce();
				((Boss) fb.getUserData()).getHitByIce();
				((Boss) fb.getUserData()).getHitByIce();
				((UltimateMove) fa.getUserData()).destroy();
			}
			// The ice move, in group 3, or any group 2 ice fixture destroys a group -4 glass shot.
			// Only the group 3 move also receives getHitByFluffy.
			if(fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -4
					&& fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT){
				((EnemyShot) fa.getUserData()).destroy();
				((UltimateMove) fb.getUserData()).getHitByFluffy();
			}
			else if(fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -4
					&& fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT){
				((EnemyShot) fb.getUserData()).destroy();
				((UltimateMove) fa.getUserData()).getHitByFluffy();
			}
			if(fb.getFilterData().groupIndex == 2 && fa.getFilterData().groupIndex == -4
					&& fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT){
				((EnemyShot) fa.getUserData()).destroy();
			}
			else if(fa.getFilterData().groupIndex == 2 && fb.getFilterData().groupIndex == -4
					&& fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT){
				((EnemyShot) fb.getUserData()).destroy();
			}
			// A group 3 glass move meeting hostile ice always calls getHitByFluffy and then
			// reverse. First it hits the ice object: getHitByPlayer on a group -2 BossMove,
			// getHitBySlash twice on a group -4 shot, or getHitByGlass once on the group -1 boss.
			if(fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -2
					&& fb.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT){
				((BossMove) fa.getUserData()).getHitByPlayer();
				((UltimateMove) fb.getUserData()).getHitByFluffy();
				((UltimateMove) fb.getUserData()).reverse();
			}
			else if(fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -2
					&& fa.getFilterData().categoryBits == MyGdxTest2.GLASS_BIT){
				((BossMove) fb.getUserData()).getHitByPlayer();
				((UltimateMove) fa.getUserData()).getHitByFluffy();
				((UltimateMove) fa.getUserData()).reverse();
			}
			if(fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -4
					&& fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT){
				((EnemyShot) fa.getUserData()).getHitBySlash();
				((EnemyShot) fa.getUserData()).getHitBySlash();
				((UltimateMove) fb.getUserData()).getHitByFluffy();
				((UltimateMove) fb.getUserData()).reverse();
			}
			else if(fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -4
					&& fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT){
				((EnemyShot) fb.getUserData()).getHitBySlash();
				((EnemyShot) fb.getUserData()).getHitBySlash();
				((UltimateMove) fa.getUserData()).getHitByFluffy();
				((UltimateMove) fa.getUserData()).reverse();
			}
			if(fb.getFilterData().groupIndex == 3 && fa.getFilterData().groupIndex == -1
					&& fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT){
				((Boss) fa.getUserData()).getHitByGlass();
				((UltimateMove) fb.getUserData()).getHitByFluffy();
				((UltimateMove) fb.getUserData()).reverse();
			}
			else if(fa.getFilterData().groupIndex == 3 && fb.getFilterData().groupIndex == -1
					&& fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT){
				((Boss) fb.getUserData()).getHitByGlass();
				((UltimateMove) fa.getUserData()).getHitByFluffy();
				((UltimateMove) fa.getUserData()).reverse();
			}
			break;
		// A group 3 ice move is destroyed by a group -3 rock fixture, with no damage to that
		// fixture. Against the group -1 rock boss, the move is also destroyed and the boss takes
		// getHit.
		case MyGdxTest2.ICE_BIT | MyGdxTest2.ROCK_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fa.getFilterData().groupIndex == 3
					&& fb.getFilterData().groupIndex == -3){
				System.out.print("a");
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fb.getFilterData().groupIndex == 3
					&& fa.getFilterData().groupIndex == -3){
				System.out.print("a");
				((UltimateMove) fb.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fa.getFilterData().groupIndex == 3
					&& fb.getFilterData().groupIndex == -1){
				((UltimateMove) fa.getUserData()).destroy();
				((Boss) fb.getUserData()).getHit();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fb.getFilterData().groupIndex == 3
					&& fa.getFilterData().groupIndex == -1){
				((UltimateMove) fb.getUserData()).destroy();
				((Boss) fa.getUserData()).getHit();
			}
			break;
		// The first chain has no group test on the ice side, so whenever the air side is the group
		// -1 boss, the ice side is cast to UltimateMove. It calls getHitByIce three times on the
		// boss and is destroyed.
		case MyGdxTest2.ICE_BIT | MyGdxTest2.AIR_BIT:
			if(fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fb.getFilterData().groupIndex == -1){
				((Boss) fb.getUserData()).getHitByIce();
				((Boss) fb.getUserData()).getHitByIce();
				((Boss) fb.getUserData()).getHitByIce();
				((UltimateMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fa.getFilterData().groupIndex == -1){
				((Boss) fa.getUserData()).getHitByIce();
				((Boss) fa.getUserData()).getHitByIce();
				((Boss) fa.getUserData()).getHitByIce();
				((UltimateMove) fb.getUserData()).destroy();
			}
			// A group 3 ice fixture destroys a group -2 air BossMove. Ice in any group destroys a
			// group -4 air shot or a group 3 air move.
			if(fa.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fa.getFilterData().groupIndex == -2
					&& fb.getFilterData().groupIndex == 3){
				((BossMove) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fb.getFilterData().groupIndex == -2
					&& fa.getFilterData().groupIndex == 3){
				((BossMove) fb.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.AIR_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fb.getFilterData().groupIndex == -4){
				((EnemyShot) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fa.getFilterData().groupIndex == -4){
				((EnemyShot) fa.getUserData()).destroy();
			}
			if(fa.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fb.getFilterData().groupIndex == 3){
				((UltimateMove) fb.getUserData()).destroy();
			}
			else if(fb.getFilterData().categoryBits == MyGdxTest2.ICE_BIT && fa.getFilterData().groupIndex == 3){
				((UltimateMove) fa.getUserData()).destroy();
			}
			break;
		}
	}

	/**
	 * Returns the listener's own list, not a copy, so changes a caller makes to it are seen by the
	 * listener as well.
	 */
	public Array<Body> getBodiesToRemove() {
		return bodiesToRemove;
	}
	
	/**
	 * Called when two fixtures stop touching. Only the wall-jump count is undone here; the jump
	 * added through addJump for group 2 has no counterpart, so it is not reduced when that contact
	 * ends.
	 */
	@Override
	public void endContact(Contact c){
		Fixture fa = c.getFixtureA();
		Fixture fb = c.getFixtureB();
		
		// The key is built the same way as in beginContact, so a pair maps to the same case in
		// both methods.
		int cDef = fa.getFilterData().categoryBits | fb.getFilterData().categoryBits;
		switch(cDef){
		case MyGdxTest2.GROUND_BIT | MyGdxTest2.PLAYER_BIT: case MyGdxTest2.GROUND_BIT | MyGdxTest2.INVINCIBLE_BIT:
			if((fa.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT || fa.getFilterData().categoryBits == MyGdxTest2.INVINCIBLE_BIT) 
					&& fa.getFilterData().groupIndex == 1){
				((Player3) fa.getUserData()).minusWallJump();
			}
			else if((fb.getFilterData().categoryBits == MyGdxTest2.PLAYER_BIT || fb.getFilterData().categoryBits == MyGdxTest2.INVINCIBLE_BIT) 
					&& fb.getFilterData().groupIndex == 1){
				((Player3) fb.getUserData()).minusWallJump();
			}
			break;

		}
	}

	/**
	 * Left empty, so no contact is disabled or altered before the solver runs.
	 */
	@Override
	public void preSolve(Contact c, Manifold mf) {
	}

	/**
	 * Left empty, so solver impulses are not read, and no reaction depends on the strength of an
	 * impact.
	 */
	@Override
	public void postSolve(Contact c, ContactImpulse impulse) {
	}
}
