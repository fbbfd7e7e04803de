# description|serving type|grams per serving|calories per serving|carbohydrates|proteins|fats
# carbohydrates, proteins and fats are in tenths of a gram per serving, each below 100: Edit Type
# shows them as "X.Y"; a liquid's oz is a fluid ounce
Apple|oz|28|15|39|1|0
Apple juice|oz|31|14|35|0|0
Banana|oz|28|25|64|3|1
Bread, whole wheat, thin|slice|22|56|95|28|8
Chicken breast, roasted|oz|28|47|0|88|10
Egg, boiled|large|50|78|6|63|53
Milk, 2%|oz|31|15|15|10|6
Oatmeal, cooked|oz|28|20|34|7|4
Orange juice|oz|31|14|32|2|1
Peanut butter|tbsp|16|94|31|40|81
Rice, white, cooked|oz|28|36|79|7|1
