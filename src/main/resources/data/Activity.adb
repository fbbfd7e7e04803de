# description|calories per 10 lbs per unit|calories per 10 kgs per unit|unit
Aerobics|8|18|15 min
Bicycling, 12-14 mph|9|20|15 min
Running, 6 mph|11|25|15 min
Running|7|16|mile
Swimming laps|7|15|15 min
Walking, 3.5 mph|20|43|hour
Walking|6|12|mile
Weight lifting|16|35|hour
Yoga|11|25|hour
